/*
 * Opens the main menu bottom sheet from a swipe gesture and moves the sheet with the finger. It
 * records a target state of collapsed, partially expanded or fully expanded, taken from the finger
 * position or the fling velocity. After release, it posts a runnable once the sheet resumes. The
 * `sheet` field is shared by all callbacks: it is set in `onStart` and cleared when the sheet is
 * destroyed, so only one sheet is driven at a time. `swipeState` is written by `onStart`, `onDrag`
 * and `onFling` for use by the posted runnable.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.sheet.ExpandingBottomSheetCallback;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.utilities.MainThread;

import unnamed.GestureHelper2;
import unnamed.Supplier2;

public final class MainMenuSwipeOpener implements GestureHelper2.GestureListener {
    private static final int SWIPE_STATE_COLLAPSED = 0;
    private static final int SWIPE_STATE_PARTIALLY_EXPANDED = 1;
    private static final int SWIPE_STATE_FULLY_EXPANDED = 2;

    public final Context context;
    public final Supplier2<MainMenuBottomSheetFragment> sheetProvider;
    public int swipeState;
    public MainMenuBottomSheetFragment sheet;

    public MainMenuSwipeOpener(BrowserActivity context, Supplier2<MainMenuBottomSheetFragment> sheetProvider) {
        this.context = context;
        this.sheetProvider = sheetProvider;
    }

    @Override
    public final boolean canStart(int keyFrameHeight) {
        // Gestures start only when the key frame height passed in is exactly 1.
        return keyFrameHeight == 1;
    }

    @Override
    public final void onStart(int downX, int downY, int downKeyFrameHeight) {
        // A gesture that starts while a sheet already exists is ignored, so a second sheet is
        // never created.
        if (sheet != null) {
            return;
        }

        sheet = sheetProvider.get();
        swipeState = SWIPE_STATE_COLLAPSED;
        // Clearing `sheet` on destroy allows the next gesture to create a fresh sheet; the
        // observer also removes itself.
        sheet.getLifecycle().addObserver(new UiBridge() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                sheet = null;
            }
        });
        // Show the sheet.
        FragmentRequest.forFragmentWithId(sheet, 0)
                .showOn(context);
    }

    @Override
    public final void onDrag(int screenX, int screenY, int dragX, int dragY, int totalDx,
            int totalDy) {
        if (sheet == null) {
            return;
        }

        final int screenHeight = DisplayUtil.getScreenHeight();
        // The state comes from the distance between the finger and the screen bottom. For example,
        // on a 1800 px screen, y=500 gives 1300 ≥ 1200, so the sheet is fully expanded; y=1200
        // gives 600 ≥ 360, so it is partially expanded; y=1500 gives 300, so it is collapsed.
        if ((screenHeight - screenY) >= screenHeight * (2.0f / 3.0f)) {
            swipeState = SWIPE_STATE_FULLY_EXPANDED;
        } else if ((screenHeight - screenY) >= screenHeight * (1.0f / 5.0f)) {
            swipeState = SWIPE_STATE_PARTIALLY_EXPANDED;
        } else {
            swipeState = SWIPE_STATE_COLLAPSED;
        }

        if (sheet == null) {
            return;
        }

        ExpandingBottomSheetCallback sheetCallback = sheet.sheetCallback;
        if (sheetCallback == null) {
            return;
        }
        MainMenuBottomSheetBehavior sheetBehaviour = sheetCallback.sheetBehavior;
        if (sheetBehaviour.viewRef == null) {
            return;
        }
        View sheetView = (View) sheetBehaviour.viewRef.get();
        if (sheetView == null || sheetBehaviour.dragHelper == null) {
            return;
        }

        // The behavior is put into state 1 before the view is moved by hand, and slide listeners
        // are told the new position afterwards.
        sheetBehaviour.setStateInternal(1);
        // This is the delta that puts the sheet's top edge exactly at the finger's y, whatever the
        // sheet's current top.
        int offset = screenY - sheetView.getTop();
        sheetView.offsetTopAndBottom(offset);
        sheetBehaviour.dispatchOnSlide(screenY);
    }

    @Override
    public final void onFling(int screenX, int screenY, int totalDx, int totalDy, int velocityX,
            int velocityY) {
        final int flingVelocity = Math.abs(velocityY);
        // Below 1000 the gesture counts as a plain release, so the state last set by `onDrag`
        // stands.
        if (flingVelocity < 1000) {
            // Not a fling gesture.
            return;
        }

        // Positive y velocity is a downward movement in screen coordinates.
        if (velocityY > 0) {
            // Set target to collapsed state and let bottom sheet behaviour do its animation.
            swipeState = SWIPE_STATE_COLLAPSED;
            return;
        }

        if ((-velocityY) > 3000) {
            // Very fast fling
            swipeState = SWIPE_STATE_FULLY_EXPANDED;
            return;
        }

        // A moderate upward fling never collapses the sheet; it expands fully only if the finger
        // is in the top third, otherwise partially.
        final int screenHeight = DisplayUtil.getScreenHeight();
        if ((screenHeight - screenY) >= screenHeight * (2.0f / 3.0f)) {
            swipeState = SWIPE_STATE_FULLY_EXPANDED;
        } else {
            swipeState = SWIPE_STATE_PARTIALLY_EXPANDED;
        }
    }

    @Override
    public final void onRelease() {
        if (sheet == null) {
            return;
        }

        // The runnable is posted to the main thread only once the sheet reaches resumed. Because
        // the observer removes itself, each release posts at most once.
        sheet.getLifecycle().addObserver(new UiBridge() {
            @Override
            public final void onResume(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                MainThread.post(new MainMenuSwipeRunnable(MainMenuSwipeOpener.this, 1));
            }
        });
    }
}
