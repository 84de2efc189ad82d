/*
 * Presents saved passwords as a ContentManager backed by two PasswordSource stores. The
 * constructor starts a password fetch and a native call, each given a callback built with this
 * controller. primaryStore supplies the selected items and handles deletions, and secondaryStore
 * supplies getItems. While a store is null, its getter returns an empty list and removal does
 * nothing. destroy releases both stores and the data monitor.
 */
package unnamed;

import J.N;

import com.opera.android.autofill.PasswordDataMonitor;
import com.opera.android.autofill.PasswordManager;

import java.util.ArrayList;
import java.util.List;

public final class PasswordController implements ContentManager {

    public final ListenerList<ContentManager.Action> listeners;
    public final PasswordManager passwordManager;
    public PasswordSource primaryStore;
    public PasswordSource secondaryStore;
    public final PasswordDataMonitor dataMonitor;

    public PasswordController(PasswordManager passwordManager) {
        this.passwordManager = passwordManager;
        listeners = new ListenerList<>();
        DefaultBrowserListener listener = new DefaultBrowserListener(this, 6);
        dataMonitor = new PasswordDataMonitor(listener);
        ActionBarHost callbackDispatcher = new ActionBarHost(this, 0);
        passwordManager.getClass();
        PasswordManager.fetchPasswords(callbackDispatcher);
        N.MwwLnzkg(new CallbackDispatcher(this, 3), new ArrayList<>());
    }

    @Override
    public final void removeItem(FilterItem item) {
        PasswordSource primaryStore = this.primaryStore;
        if (primaryStore != null) {
            // The position is found before removal because the native call receives the store's
            // handle and this index. The Java list is then trimmed at the same index so the two
            // stay aligned.
            int index = primaryStore.items.indexOf(item);
            N.MvKxovNE(primaryStore.handle, index);
            primaryStore.items.remove(index);
        }
    }

    /** Deletes the item, then tells the callback whether it was deleted. */
    public final void deleteWithCallback(FilterItem item, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback) {
        PasswordSource primaryStore = this.primaryStore;
        // Checking membership first means removeItem only gets an item that is in the list. The
        // callback receives false when the store is missing or does not hold the item.
        boolean deleted = primaryStore != null && primaryStore.items.contains(item);
        if (deleted) {
            removeItem(item);
        }
        callback.invoke(deleted);
    }

    public final void addListener(ContentManager.Action listener) {
        listeners.add(listener);
    }

    @Override
    public final List<FilterItem> getItems() {
        List<FilterItem> list;
        PasswordSource passwordSource = secondaryStore;
        if (passwordSource != null) {
            list = passwordSource.getItems();
        } else {
            list = null;
        }
        // A missing store and a null list both give EmptyLists.EMPTY, so callers never get null.
        return list == null ? EmptyLists.EMPTY : list;
    }

    @Override
    public final void destroy() {
        PasswordSource passwordSource = primaryStore;
        if (passwordSource != null) {
            passwordSource.release();
        }
        PasswordSource otherSource = secondaryStore;
        if (otherSource != null) {
            otherSource.release();
        }
        dataMonitor.release();
    }

    @Override
    public final List<FilterItem> getSelectedItems() {
        List<FilterItem> list;
        PasswordSource passwordSource = primaryStore;
        if (passwordSource != null) {
            list = passwordSource.getItems();
        } else {
            list = null;
        }
        return list == null ? EmptyLists.EMPTY : list;
    }

    @Override
    public final void removeListener(ContentManager.Action listener) {
        listeners.remove(listener);
    }

    @Override
    public final void attach(PasswordDeleteCallback callback) {
        PasswordSource passwordSource = primaryStore;
        if (passwordSource != null) {
            // A loaded store is handed to the callback at once. Otherwise the callback is passed
            // to a new password fetch.
            callback.onResult(passwordSource);
        } else {
            passwordManager.getClass();
            PasswordManager.fetchPasswords(callback);
        }
    }
}
