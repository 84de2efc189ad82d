package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.opera.android.wallpaper.RoundedPreviewDrawable;

/**
 * Pinch-zoom and pan of the wallpaper preview: gestures on the view move focusState (the zoom and
 * the focus point over the image's overflow), which the preview drawable draws with. The first
 * gesture tells the callback (the user found the zoom).
 */
public final class RevealHelper extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    public final View view;
    public final Runnable onFirstGesture;
    public final ImageFocusState focusState = new ImageFocusState();
    public final GestureDetector panDetector;
    public final ScaleGestureDetector scaleDetector;
    /** The drawable being shown; null until a wallpaper is loaded. */
    public RoundedPreviewDrawable drawable;
    public boolean gestureSeen;

    @SuppressLint("ClickableViewAccessibility")
    public RevealHelper(View view, Runnable onFirstGesture) {
        this.view = view;
        this.onFirstGesture = onFirstGesture;
        panDetector = new GestureDetector(view.getContext(), this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!hasImage()) {
            return false;
        }
        boolean scaled = scaleDetector.onTouchEvent(event);
        return panDetector.onTouchEvent(event) || scaled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return hasImage();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        RectF offset = focusState.computeOffsetRect(bounds(), drawable.getBitmapWidth(), drawable.getBitmapHeight());
        moveTo(offset.left + distanceX, offset.top + distanceY);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Rect bounds = bounds();
        int width = drawable.getBitmapWidth();
        int height = drawable.getBitmapHeight();
        // The image point under the fingers stays under them while the zoom changes.
        RectF offset = focusState.computeOffsetRect(bounds, width, height);
        float oldScale = ImageFocusState.computeScale(bounds, width, height, focusState.zoom);
        float pointX = (offset.left + detector.getFocusX() - bounds.left) / oldScale;
        float pointY = (offset.top + detector.getFocusY() - bounds.top) / oldScale;
        focusState.zoom = oldScale * detector.getScaleFactor();
        float newScale = ImageFocusState.computeScale(bounds, width, height, focusState.zoom);
        moveTo(pointX * newScale - (detector.getFocusX() - bounds.left),
                pointY * newScale - (detector.getFocusY() - bounds.top));
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return hasImage();
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private boolean hasImage() {
        return drawable != null && drawable.getBitmapWidth() > 0 && drawable.getBitmapHeight() > 0;
    }

    private Rect bounds() {
        return drawable.getBounds();
    }

    /** Takes the new pixel offset into the overflow, hands the state to the drawable and redraws. */
    private void moveTo(float offsetX, float offsetY) {
        focusState.updateFocus(bounds(), drawable.getBitmapWidth(), drawable.getBitmapHeight(), offsetX, offsetY);
        ImageFocusState shown = drawable.layout;
        shown.zoom = focusState.zoom;
        shown.focusX = focusState.focusX;
        shown.focusY = focusState.focusY;
        drawable.invalidateSelf();
        if (!gestureSeen) {
            gestureSeen = true;
            onFirstGesture.run();
        }
    }
}
