/*
 * Draws a horizontal progress bar whose track color, fill color and rounded ends come from XML
 * attributes. The constructor reads those attributes and then installs a layer drawable built by
 * createProgressDrawable, which picks the rounded or flat layer list and recolors its background
 * and progress layers.
 */
package com.prisaren.motion.editor.camera.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.melrano.securefile.R;

import unnamed.StyleableAttrs;

public class RoundedHorizontalProgressBar extends ProgressBar {
    /**
     * Defaults used when the attributes are absent; they are read only in the constructor, so
     * changing them later does not recolor the bar.
     */
    public int backgroundColor = Color.GRAY;
    public boolean rounded = true;
    public int progressColor = Color.BLUE;

    public RoundedHorizontalProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Indexes into the styleable array: 0 is the background color, 2 the progress color and 1
        // the rounded flag; recycle must come after the last read.
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.roundedHorizontalProgressBar);
        backgroundColor = styledAttributes.getColor(0, Color.GRAY);
        progressColor = styledAttributes.getColor(2, Color.BLUE);
        rounded = styledAttributes.getBoolean(1, true);
        styledAttributes.recycle();
        setProgressDrawable(createProgressDrawable());
    }

    /**
     * The drawable is installed first so that getProgressDrawable returns it. Layers are found by
     * the android.R.id background and progress ids, so both layer lists must use those ids and
     * these drawable types, or the casts fail.
     */
    private Drawable createProgressDrawable() {
        LayerDrawable drawable;
        if (rounded) {
            drawable = (LayerDrawable) getResources().getDrawable(R.drawable.rounded_progress_bar_horizontal, null);
        } else {
            drawable = (LayerDrawable) getResources().getDrawable(R.drawable.progress_bar_horizontal, null);
        }
        setProgressDrawable(drawable);
        LayerDrawable progressDrawable = (LayerDrawable) getProgressDrawable();
        GradientDrawable background = (GradientDrawable) progressDrawable.findDrawableByLayerId(android.R.id.background);
        background.setColor(backgroundColor);
        if (rounded) {
            // Rounded: the fill is a GradientDrawable inside a ScaleDrawable and takes
            // progressColor directly. Flat: the ClipDrawable is multiplied by progressColor, so a
            // white fill shows exactly that color.
            GradientDrawable progress = (GradientDrawable) ((ScaleDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress)).getDrawable();
            progress.setColor(progressColor);
        } else {
            ClipDrawable progress = (ClipDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
            progress.setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY);
        }

        return progressDrawable;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }
}
