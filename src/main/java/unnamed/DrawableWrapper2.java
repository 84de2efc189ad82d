/*
 * Presents one inner Drawable as its own. Drawing, bounds, level, state, alpha, filter, tint and
 * hotspot calls are forwarded to the inner drawable, and its sizes, opacity, padding and state are
 * reported back as the wrapper's. The wrapper registers itself as the inner drawable's callback,
 * so invalidation and scheduling requests from the inner drawable are re-raised on the wrapper and
 * reach whatever view or parent hosts it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper2 extends Drawable implements Drawable.Callback {
    /**
     * Every override dereferences this field, so a wrapper built with null throws
     * NullPointerException on its first forwarded call.
     */
    public Drawable drawable;

    public DrawableWrapper2(Drawable drawable) {
        super();
        Drawable oldDrawable = this.drawable;
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
        }

        this.drawable = drawable;
        if (drawable != null) {
            // Without this registration the inner drawable's invalidateSelf and scheduleSelf would
            // not reach the wrapper, and its animated or state-driven changes would not be
            // redrawn.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return drawable.getPadding(rect);
    }

    @Override
    public final int[] getState() {
        return drawable.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // The drawable argument is ignored: any drawable that has this wrapper as its callback
        // makes the wrapper invalidate itself, which asks the wrapper's own host to redraw.
        this.invalidateSelf();
    }

    @Override
    public final boolean isAutoMirrored() {
        // DrawableCompat carries the auto-mirroring, hotspot and tint calls, so they also work on
        // API levels where Drawable lacks those methods.
        return DrawableCompat.isAutoMirrored(drawable);
    }

    @Override
    public final boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Bounds set on the wrapper are copied to the inner drawable so it draws into the same
        // rectangle; Drawable.setBounds calls this only when the bounds actually change.
        drawable.setBounds(rect);
    }

    @Override
    public final boolean onLevelChange(int  level) {
        // The inner drawable's answer is returned, so whoever called setLevel learns whether the
        // appearance changed.
        return drawable.setLevel(level);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        // The request is re-raised through the wrapper's own callback with the same runnable and
        // time, so the host paces the inner drawable's animation frames.
        this.scheduleSelf(runnable, l);
    }

    @Override
    public final void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public final void setAutoMirrored(boolean b) {
        DrawableCompat.setAutoMirrored(drawable, b);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }


    @Override
    public void setHotspot(float v, float v1) {
        DrawableCompat.setHotspot(drawable, v, v1);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] state) {
        return drawable.setState(state);
    }

    @Override
    public void setTint(int color) {
        DrawableCompat.setTint(drawable, color);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        DrawableCompat.setTintList(drawable, tintList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || drawable.setVisible(visible, restart);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.unscheduleSelf(runnable);
    }
}
