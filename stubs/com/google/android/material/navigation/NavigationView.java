// Stand-in for com.google.android.material.navigation.NavigationView: the drawer's panel, a FrameLayout
// holding the views the layout puts in it.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public ColorStateList itemIconTint;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
    }

    public void setItemIconTintList(ColorStateList tint) {
        // Only stored; the library tints its menu item icons with it.
        itemIconTint = tint;
    }
}
