/*
 * A frame layout that, on Android 10 (API 29) and later, asks the system to keep system gestures
 * off its whole area while it is visible in the hierarchy. One reusable rect is shared by the
 * layout and visibility callbacks, and it is resized to the view's full bounds on each layout
 * pass. When the view is not visible, an empty list is passed, which clears the exclusion.
 */
package com.opera.android.startpage.layout.toolbar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import unnamed.ViewUtils;

public class NewsToolbarLayout extends FrameLayout {
    public final Rect gestureExclusionRect;

    public NewsToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureExclusionRect = new Rect();
    }

    // Excludes the whole toolbar from system gestures while it is visible.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int width = getWidth();
            int height = getHeight();
            Rect rect = this.gestureExclusionRect;
            // Exclusion rects use the view's own coordinates, so the rect starts at 0,0 rather
            // than at left/top. For example, a 1080x144 toolbar gives (0, 0, 1080, 144).
            rect.set(0, 0, width, height);
            List<Rect> exclusionRects = Collections.singletonList(rect);
            if (!ViewUtils.isVisibleInHierarchy(this)) {
                exclusionRects = Collections.emptyList();
            }
            setSystemGestureExclusionRects(exclusionRects);
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Reuses the rect from the last layout without resizing it. Before the first layout
            // pass the rect is still empty (all zeros), so it excludes no area.
            List<Rect> list = Collections.singletonList(this.gestureExclusionRect);
            if (!ViewUtils.isVisibleInHierarchy(this)) {
                list = Collections.emptyList();
            }
            setSystemGestureExclusionRects(list);
        }
    }
}
