/*
 * A frame layout whose drawing, children included, is clipped to a rounded rectangle with a corner
 * radius taken from a dimension attribute.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import unnamed.FaqItemStyleable;
import unnamed.ViewUtils;

public class CornerRadiusLayout extends FrameLayout {

    public CornerRadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray styledAttributes =
                context.obtainStyledAttributes(attrs, FaqItemStyleable.CornerRadiusLayout, 0, 0);
        // Defaults to 0, which gives square corners.
        int radiusInPixels =
                styledAttributes.getDimensionPixelSize(0, 0);
        styledAttributes.recycle();

        ViewUtils.Companion companion = ViewUtils.COMPANION;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current width and height each time it is
                // requested, so it follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusInPixels);
            }
        });
        // Without this the outline would only shape shadows and not clip the children.
        setClipToOutline(true);
    }
}
