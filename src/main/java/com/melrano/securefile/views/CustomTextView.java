/*
 * Adds no behaviour to TextView. Its three constructors forward to the matching TextView ones, so
 * it can be built in code or inflated from a layout with or without a default style attribute.
 */
package com.melrano.securefile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's text view for titles and hints. */
public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
