/*
 * Builds and feeds the undo bar that native code shows when popups are blocked. createUndoBar
 * makes a persistent bar with a show-popups button and a plural blocked-popup message, and
 * onPopupBlocked adds each blocked URL to it. When items are restored, the splitter's popped URLs
 * are opened as background tabs in a single navigation request. Dismissal and removal events need
 * no action here.
 */
package com.opera.android.popupblocker;

import android.app.Activity;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.undo.UndoBar;
import com.opera.android.undo.UndoBarState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ValueHolder;
import unnamed.ItemChangeList;
import unnamed.TabOpenMode;
import unnamed.DeepLinkRouter;
import unnamed.ShowPopupsListener;
import unnamed.ItemSplitter;
import unnamed.NewsFeedUtils;
import unnamed.SnackbarWrapper;

public class PopupBlockingHelper {
    @CalledByNative
    public static UndoBar<String> createUndoBar(View view, ChromiumContent cc) {
        ShowPopupsListener showPopupsListener = new ShowPopupsListener(cc, 2);
        UndoBar<String> ub = UndoBar.create(
                (Activity) view.getContext(),
                showPopupsListener,
                new UndoBar.Listener<String>() {
                    @Override
                    public final void onDismissed(ArrayList<String> list) {
                    }
                }, new ItemSplitter<String>() {
                    @Override
                    public void onRemoved(UndoBar.Event info) {
                    }

                    @Override
                    public void onRestore(ItemChangeList<String> pair) {
                        // Nothing is opened when the remaining list is empty.
                        if (pair.remaining.isEmpty()) {
                            return;
                        }

                        Iterator<ValueHolder<String>> it = pair.iterator();
                        // The first URL creates the request and every later URL is appended to it,
                        // so all restored popups travel in one request.
                        BrowserNavigator.NavigationRequest builder = BrowserNavigator.createRequest(
                                it.next().value,
                                DeepLinkRouter.JavaScript,
                                false);
                        builder.setInBackground(true);
                        builder.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
                        // One remaining item gives group mode 0; two or more give group mode 1.
                        builder.groupMode = pair.remaining.size() == 1 ? 0 : 1;
                        while (it.hasNext()) {
                            builder.addUrl(it.next().value, false);
                        }
                        NewsFeedUtils.postNewTask(builder);
                    }

                    @Override
                    public ItemChangeList<String> split(List<String> list) {
                        // Each item is removed from a working copy and recorded with the index it
                        // had in that copy at the moment of removal, so indexes reflect earlier
                        // removals; indexOf takes the first equal entry, so duplicates are
                        // consumed in order.
                        List<String> remaining = new ArrayList<>(list);
                        List<ValueHolder<String>> popped = new ArrayList<>();
                        for (String item : list) {
                            int index = remaining.indexOf(item);
                            if (index >= 0) {
                                remaining.remove(index);
                                popped.add(new ValueHolder<>(item, index));
                            }
                        }
                        return new ItemChangeList<>(popped, remaining);
                    }
                }, false);
        // The bar stays up instead of timing out.
        ub.persistent = true;
        String buttonText = ub.context.getString(R.string.popup_show);
        UndoBarState state = ub.state;
        state.buttonText = buttonText;
        // The new button text is pushed to the snackbar only when one is already bound; otherwise
        // it waits in the state.
        SnackbarWrapper snackbar = state.snackbar;
        if (snackbar != null) {
            state.bind(snackbar);
        }
        // The bar is refreshed only when the message resource actually changes.
        if (ub.messageRes != R.plurals.popup_blocked) {
            ub.messageRes = R.plurals.popup_blocked;
            ub.refresh();
        }
        return ub;
    }

    @CalledByNative
    public static void onPopupBlocked(View view, UndoBar<String> undoBar, String url) {
        // Blocked popups are ignored while the view is detached or not visible, so the bar isn't
        // updated for a hidden view.
        if (view.getParent() == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each call reports exactly one blocked URL.
        undoBar.update(1, Arrays.asList(url));
    }
}
