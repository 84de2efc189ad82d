/*
 * Runs one of two deferred tasks, chosen by kind. With kind 0 the target is a
 * BaseContentViewController and its wallet is opened through openWallet. With any other kind the
 * target is a MainMenuSwipeOpener, and its swipeState decides what happens to its pending
 * MainMenuBottomSheetFragment. State 0 dismisses the sheet, state 1 updates the peek height once
 * the sheet root is laid out, and state 2 sets a state on the expanding sheet behavior. Afterwards
 * the opener's sheet reference is cleared.
 */
package com.opera.android.mainmenu;

import android.widget.LinearLayout;

import com.opera.android.sheet.ExpandingBottomSheetCallback;
import com.opera.api.Callback;

import unnamed.LayoutTask;
import unnamed.ViewUtils;

public final class MainMenuSwipeRunnable implements Runnable {
    public final int kind;

    /**
     * Its runtime type must match kind, because run casts it without a check.
     */
    public final Object target;

    public MainMenuSwipeRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (kind) {
            default:
                MainMenuSwipeOpener main_menu_swipe_opener = (MainMenuSwipeOpener) obj;
                int swipe_next_action = main_menu_swipe_opener.swipeState;
                // Each case null-checks the sheet first, so a run that finds no sheet does nothing
                // apart from clearing the field again.
                switch (swipe_next_action) {
                    case 0:
                        MainMenuBottomSheetFragment menu_view_controller = main_menu_swipe_opener.sheet;
                        if (menu_view_controller != null) {
                            menu_view_controller.requestDismiss();
                        }
                        break;
                    case 1:
                        MainMenuBottomSheetFragment menu_view_controller2 = main_menu_swipe_opener.sheet;
                        if (menu_view_controller2 != null) {
                            MainMenuBottomSheetFragment.SheetController main_menu_sheet_controller = menu_view_controller2.sheetController;
                            if (main_menu_sheet_controller != null) {
                                // The lambda captures the sheet controller read at this moment and
                                // forwards each Integer it receives to updatePeekHeight.
                                Callback callback = (Callback<Integer>) value -> main_menu_sheet_controller.updatePeekHeight(value);
                                // The state change waits until the sheet root is laid out. The
                                // value 5 is passed through to LayoutTask.
                                ViewUtils.runWhenLaidOut((LinearLayout) menu_view_controller2.binding.sheet.getChildAt(0),
                                        new LayoutTask(menu_view_controller2, 5, callback));
                            }
                        }
                        break;
                    case 2:
                        MainMenuBottomSheetFragment menu_view_controller3 = main_menu_swipe_opener.sheet;
                        if (menu_view_controller3 != null) {
                            ExpandingBottomSheetCallback expanding_bottom_sheet_callback = menu_view_controller3.sheetCallback;
                            if (expanding_bottom_sheet_callback != null) {
                                expanding_bottom_sheet_callback.sheetBehavior.setState(3);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Reached after every swipe state, unknown ones included, so the opener drops the
                // sheet however the switch ended.
                main_menu_swipe_opener.sheet = null;
                break;
            case 0:
                BaseContentViewController.openWallet((BaseContentViewController) obj);
                break;
        }
    }
}
