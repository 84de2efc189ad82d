/*
 * Ties a menu bottom sheet's state and slide events to a listener. SheetStateCallback reports a
 * fraction of 1, 0 or -1 for settled states, passes slide offsets through, and remembers whether
 * the sheet was moving, so that state 6 reached after movement also calls onHalfExpanded. The
 * outer class adds that callback to the behavior's callback list once, replays the current state
 * at once so the first fraction is correct, and removes it when the lifecycle owner is destroyed.
 * setHalfExpanded asks the behavior for state 6 only when it is not already there.
 */
package com.opera.android.sheet;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.opera.android.custom_views.FadingNestedScrollView;
import com.opera.android.mainmenu.MainMenuBottomSheetBehavior;
import com.opera.android.ui.UiBridge;
import com.opera.api.Callback;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwner;
import unnamed.DispatchCallback5;

public class ExpandingBottomSheetCallback extends UiBridge {
    public interface SheetListener {
        void onHalfExpanded();
        void onDrag(float fraction);
        void onFade(float fraction);
    }

    public final MainMenuBottomSheetBehavior<?> sheetBehavior;
    public final SheetListener listener;
    public final SheetStateCallback sheetCallback;
    public final NestedScrollView scrollView;

    public ExpandingBottomSheetCallback(FadingNestedScrollView scrollView, SheetListener listener) {
        sheetBehavior = MainMenuBottomSheetBehavior.from(scrollView);
        this.listener = listener;
        sheetCallback = new SheetStateCallback(listener,
                new DispatchCallback5(this, 12));
        this.scrollView = scrollView;

        final ArrayList<MainMenuBottomSheetBehavior.BottomSheetCallback> callbacks = sheetBehavior.callbacks;
        // The list belongs to the behavior, so the contains check keeps the same callback from
        // being added twice.
        if (!callbacks.contains(sheetCallback)) {
            callbacks.add(sheetCallback);
        }
        // Replays the current state so that fractionCallback gets a starting value without waiting
        // for the first state change.
        sheetCallback.onStateChanged(sheetBehavior.state);
    }

    public final boolean setHalfExpanded() {
        // Returns false when the sheet is already in state 6, so the caller knows that no change
        // was requested.
        if (sheetBehavior.state == 6) {
            return false;
        }
        sheetBehavior.setState(6);
        return true;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // Removing the callback stops state and slide events from reaching a listener whose owner
        // is gone.
        sheetBehavior.callbacks.remove(sheetCallback);
    }

    public static final class SheetStateCallback extends MainMenuBottomSheetBehavior.BottomSheetCallback {

        public final SheetListener listener;
        public final Callback<Float> fractionCallback;
        /**
         * Set by states 1 and 2 and cleared by each settled state, so it records whether the sheet
         * moved since it last settled.
         */
        public boolean wasDragging;

        public SheetStateCallback(SheetListener listener, DispatchCallback5 fractionCallback) {
            this.listener = listener;
            this.fractionCallback = fractionCallback;
        }

        @Override
        public final void onStateChanged(int state) {
            Callback<Float> callback = fractionCallback;

            // Maps the sheet state to the fraction reported to the callback.
            switch (state) {
                case 1:
                case 2:
                    wasDragging = true;
                    break;
                case 3: {
                    wasDragging = false;
                    callback.onResult(1f);
                    break;
                }
                // Reports -1 and calls onHalfExpanded only when state 1 or 2 came first; for
                // example, 1 then 6 fires it, while 3 then 6 does not.
                case 6: {
                    callback.onResult(-1f);
                    if (wasDragging) {
                        this.listener.onHalfExpanded();
                    }
                    wasDragging = false;
                    break;
                }
                // States 4 and 5 both report 0, and state 3 reports 1.
                case 4:
                case 5: {
                    wasDragging = false;
                    callback.onResult(0f);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public final void onSlide(View bottomSheet, float slideOffset) {
            // In state 3 the raw offset is replaced with 1, so slide events agree with the
            // fraction that onStateChanged reported for that state.
            if (MainMenuBottomSheetBehavior.from(bottomSheet).state != 3) {
                fractionCallback.onResult(slideOffset);
            } else {
                fractionCallback.onResult(1f);
            }
        }
    }
}
