package com.opera.android.undo;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.snackbar.Snackbar;
import com.opera.android.ui.DialogContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemChangeList;
import unnamed.ItemSplitter;
import unnamed.SnackbarWrapper;
import unnamed.ValueHolder;

/**
 * Undo for removals from a list. show() has the delegate take the items off its list at once and
 * shows a bar with the count and an undo button: undo has the delegate put them back, while a bar
 * that goes away unused (time out, swipe, dismiss(true)) hands the items to the callback to be
 * deleted for good. With merge set, a removal made while another is pending joins it (one count,
 * one undo); otherwise the pending one is committed first.
 */
public final class UndoBar<T> {

    /** Deletes for good the items of a removal that was not undone. */
    public interface Callback<T> {
        void onItemsDeleted(ArrayList<T> items);
    }

    /** The list the items are removed from. */
    public interface Delegate<T> {
        /** Takes the items off the list, keeping what restoreItems needs to put them back. */
        ItemChangeList<T> removeItems(List<T> items);

        /** Puts back the items of one removal. */
        void restoreItems(ItemChangeList<T> changes);

        /** The observer to tell when the list's data is dropped (onInvalidated). */
        void setUndoObserver(ChangeObserver observer);
    }

    /** Told the items of a removal that was not undone (the popup blocker's form of Callback). */
    public interface Listener<T> {
        void onDismissed(ArrayList<T> items);
    }

    /** Items taken off with undo (ItemSplitter.onRemoved). */
    public static final class Event {
        public final List<?> items;

        public Event(List<?> items) {
            this.items = items;
        }
    }

    /** An action taken on the undo bar (UndoItemsHandler.onUndoAction). */
    public static final class Action {
    }

    /** Told by the delegate that its data set is gone: the pending removal is then committed. */
    public static final class ChangeObserver extends DataSetObserver {
        public final UndoBar<?> bar;

        public ChangeObserver(UndoBar<?> bar) {
            this.bar = bar;
        }

        @Override
        public void onInvalidated() {
            bar.dismiss(true);
        }
    }

    public final Activity activity;
    public final DialogContainer container;
    public final Callback<T> callback;
    public final Delegate<T> delegate;
    public final boolean merge;
    /** Each pending removal's changes, in the order made. */
    public final ArrayList<ItemChangeList<T>> pending = new ArrayList<>();
    /** The pending items, as handed to show(). */
    public final ArrayList<T> pendingItems = new ArrayList<>();
    /** Items that left the pending removal through discard(). */
    public final ArrayList<T> discarded = new ArrayList<>();
    /** The count shown: the sum of the counts handed to show() since the last commit or undo. */
    public int pendingCount;
    public int messageRes;
    /** The bar on screen; null while none is shown. */
    public SnackbarWrapper bar;
    public final Context context;
    /** Whether the bar stays up until acted on (it does not time out). */
    public boolean persistent;
    /** The bar's button: its text and the bar it is bound to. */
    public final UndoBarState state = new UndoBarState();
    /** Also told when the bar's button is pressed; may be null. */
    public View.OnClickListener buttonListener;

    public UndoBar(Activity activity, DialogContainer container, Callback<T> callback, Delegate<T> delegate, boolean merge) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.delegate = delegate;
        this.merge = merge;
        this.context = activity;
    }

    public static <T> UndoBar<T> create(Activity activity, DialogContainer container, Callback<T> callback, Delegate<T> delegate, boolean merge) {
        UndoBar<T> undoBar = new UndoBar<>(activity, container, callback, delegate, merge);
        delegate.setUndoObserver(new ChangeObserver(undoBar));
        return undoBar;
    }

    /**
     * An undo bar without a dialog container (shown in the activity's content view), whose button
     * also tells buttonListener; the listener and splitter are the popup blocker's forms of
     * Callback and Delegate.
     */
    public static <T> UndoBar<T> create(Activity activity, View.OnClickListener buttonListener, final Listener<T> listener,
            final ItemSplitter<T> splitter, boolean merge) {
        Callback<T> callback = new Callback<T>() {
            @Override
            public void onItemsDeleted(ArrayList<T> items) {
                listener.onDismissed(items);
            }
        };
        Delegate<T> delegate = new Delegate<T>() {
            @Override
            public ItemChangeList<T> removeItems(List<T> items) {
                ItemChangeList<T> changes = splitter.split(items);
                splitter.onRemoved(new Event(items));
                return changes;
            }

            @Override
            public void restoreItems(ItemChangeList<T> changes) {
                splitter.onRestore(changes);
            }

            @Override
            public void setUndoObserver(ChangeObserver observer) {
            }
        };
        UndoBar<T> undoBar = new UndoBar<>(activity, null, callback, delegate, merge);
        undoBar.buttonListener = buttonListener;
        return undoBar;
    }

    /** The same as setMessage. */
    public void setMessagePlurals(int pluralsRes) {
        setMessage(pluralsRes);
    }

    /**
     * Adds the items to the pending removal (the popup blocker's form of show): the count grows and
     * one undo puts them all back, whatever merge says.
     */
    public void update(int count, List<T> items) {
        if (items.isEmpty()) {
            return;
        }
        pending.add(delegate.removeItems(items));
        pendingItems.addAll(items);
        pendingCount += count;
        updateBar();
    }

    /** Shows the message again (after messageRes changed). */
    public void refresh() {
        if (bar != null) {
            bar.snackbar.setText(message());
        }
    }

    /** The plurals resource of the message; it gets the count as its argument. */
    public void setMessage(int pluralsRes) {
        this.messageRes = pluralsRes;
    }

    /** Removes the items with undo; count is the number the message tells (such as bookmarks in folders). */
    public void show(int count, List<T> items) {
        if (items.isEmpty()) {
            return;
        }
        if (!merge) {
            commit();
        }
        update(count, items);
    }

    /** Whether the item waits in a pending removal. */
    public boolean contains(T item) {
        for (ItemChangeList<T> changes : pending) {
            for (ValueHolder<T> holder : changes.items) {
                if (holder.value.equals(item)) {
                    return !discarded.contains(item);
                }
            }
        }
        return pendingItems.contains(item);
    }

    /** An item removed or moved elsewhere leaves the pending removal: undo won't bring it back, commit won't delete it. */
    public void discard(T item) {
        if (contains(item)) {
            pendingItems.remove(item);
            discarded.add(item);
        }
    }

    /**
     * Puts every pending item back, newest removal first, and hides the bar. Each removal's change
     * list goes back with the items it puts back as its list of items.
     */
    public void undo() {
        hideBar();
        for (int i = pending.size() - 1; i >= 0; i--) {
            ArrayList<ValueHolder<T>> kept = new ArrayList<>();
            ArrayList<T> restored = new ArrayList<>();
            for (ValueHolder<T> holder : pending.get(i).items) {
                if (!discarded.contains(holder.value)) {
                    kept.add(holder);
                    restored.add(holder.value);
                }
            }
            delegate.restoreItems(new ItemChangeList<>(kept, restored));
        }
        drop();
    }

    /** Deletes the pending items for good. */
    public void commit() {
        if (pending.isEmpty()) {
            return;
        }
        ArrayList<T> items = new ArrayList<>(pendingItems);
        drop();
        if (!items.isEmpty()) {
            callback.onItemsDeleted(items);
        }
    }

    /** Hides the bar; with commit the pending items are deleted, else they are dropped (their list is gone). */
    public void dismiss(boolean commit) {
        hideBar();
        if (commit) {
            commit();
        } else {
            drop();
        }
    }

    private void drop() {
        pending.clear();
        pendingItems.clear();
        discarded.clear();
        pendingCount = 0;
    }

    private void hideBar() {
        SnackbarWrapper shown = bar;
        bar = null;
        state.snackbar = null;
        if (shown != null) {
            shown.snackbar.dismiss();
        }
    }

    private CharSequence message() {
        return activity.getResources().getQuantityString(messageRes, pendingCount, pendingCount);
    }

    private void updateBar() {
        if (bar != null) {
            bar.snackbar.setText(message());
            return;
        }
        View root = container != null ? container.rootView : activity.findViewById(android.R.id.content);
        final SnackbarWrapper shown = SnackbarWrapper.make(persistent ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG, root, message());
        View.OnClickListener onButton = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bar == shown) {
                    undo();
                    if (buttonListener != null) {
                        buttonListener.onClick(v);
                    }
                }
            }
        };
        shown.setAction(R.string.undo, onButton);
        state.buttonListener = onButton;
        state.bind(shown);
        shown.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Gone by itself (timed out, swiped away, pushed out): the removal stands.
                if (bar == shown) {
                    bar = null;
                    commit();
                }
            }
        });
        bar = shown;
        shown.show();
    }
}
