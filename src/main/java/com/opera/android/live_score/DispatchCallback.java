/*
 * Carries one asynchronous result to one of three handlers, with target and id naming the object
 * and the key to act on. Kind 0 parks a DeferredAction2 on the controller's ForegroundHelper. Kind
 * 1 swaps an offline page's sorted entry for one built from the new item. Any other kind answers a
 * sign-in request with the error string.
 */
package com.opera.android.live_score;

import androidx.recyclerview.widget.SortedList;

import com.opera.android.touch.SyncMessageHandler;
import com.opera.api.Callback;

import unnamed.BrowsableItem;
import unnamed.DeferredAction2;
import unnamed.DispatchCallback5;
import unnamed.JsonObjectWrapper;
import unnamed.OfflinePageListAdapter;
import unnamed.UriSet;

// Shared callback; kind selects which target and handling apply.
public final class DispatchCallback implements Callback {

    public final int kind;

    public final Object target;

    public final long id;

    public DispatchCallback(Object target, long id, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onResult2(Object arg) {
        switch (kind) {
            case 0: {
                LiveScoreController controller = (LiveScoreController) this.target;

                UriSet uris = (UriSet) arg;

                Runnable action = new DeferredAction2(this.id, controller, uris);

                ForegroundHelper foregroundHelper = controller.foregroundHelper;

                // The action is stored first, then cleared and run at once if the owner is
                // resumed; otherwise ForegroundHelper.onResume runs it later. Only one pending
                // action is held, so a newer one replaces an older unrun one.
                foregroundHelper.pendingAction = action;

                if (foregroundHelper.resumed) {
                    foregroundHelper.pendingAction = null;
                    action.run();
                }

                break;
            }

            case 1: {
                OfflinePageListAdapter adapter = (OfflinePageListAdapter) this.target;

                BrowsableItem item = (BrowsableItem) arg;

                // Linear search by page id. If it stays -1, or the item is null, nothing changes.
                int index = -1;

                SortedList sorted = adapter.sortedItems;

                for (int i = 0; i < sorted.size(); i++) {
                    OfflinePageListAdapter.SortEntry entry = (OfflinePageListAdapter.SortEntry) sorted.get(i);

                    if (entry.page.getId() == this.id) {
                        index = i;

                        break;
                    }
                }

                if (index != -1 && item != null) {
                    OfflinePageListAdapter.SortEntry oldEntry = (OfflinePageListAdapter.SortEntry) sorted.get(index);

                    OfflinePageListAdapter.SortEntry sortEntry = new OfflinePageListAdapter.SortEntry(item);

                    // The replacement keeps the old entry's position field.
                    sortEntry.position = oldEntry.position;

                    adapter.itemsById.put(this.id, sortEntry);

                    // Removing and re-adding, rather than editing in place, lets SortedList place
                    // the new entry by its sort order.
                    sorted.removeItemAt(index);

                    sorted.add(sortEntry);
                }

                break;
            }

            default: {
                SyncMessageHandler handler = (SyncMessageHandler) this.target;

                String error = (String) arg;

                DispatchCallback5 callback = new DispatchCallback5(handler, 18);

                JsonObjectWrapper wrapper = new JsonObjectWrapper();

                wrapper.putObject(error, "error_string");

                // The returned call is kept on the handler as pendingCall.
                handler.pendingCall = handler.sendSignInResponse(this.id, wrapper, callback);

                break;
            }
        }
    }
}
