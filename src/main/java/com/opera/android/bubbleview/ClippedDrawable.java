/*
 * Abstract drawable with a size fixed at construction whose content and outline both follow one
 * shared path. The path starts empty and nothing here adds to it, so until it is filled, draw
 * clips the content away entirely.
 */
package com.opera.android.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.opera.android.annotations.DoNotInline;

/**
 * Draws {@link #content} clipped to {@link #clipPath}, which also serves as the outline.
 */
public abstract class ClippedDrawable extends Drawable {
    public final Drawable content;
    public final Path clipPath;

    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public ClippedDrawable(Drawable content, int width, int height) {
        this.content = content;
        clipPath = new Path();

        intrinsicWidth = width;
        intrinsicHeight = height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}

    /**
     * Reports translucent because pixels outside the clip path stay transparent, whatever the
     * content's own opacity.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving first and restoring to the returned count keeps the clip from shrinking whatever
        // the canvas draws after this drawable.
        int restoreCount = canvas.save();
        canvas.clipPath(clipPath);
        content.draw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public final void getOutline(Outline outline) {
        // Outline.setPath only exists from API 30, so older releases fall back to the convex-only
        // setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(clipPath);
        } else {
            // Before API 30 only convex paths are accepted; otherwise the outline is left unset.
            try {
                outline.setConvexPath(clipPath);
            } catch (IllegalArgumentException ignored) {}
        }
    }

    @DoNotInline
    public static final class OutlineHelper {
        private OutlineHelper() {}

        public static void setPath(Outline outline, Path path) {
            outline.setPath(path);
        }
    }
}
