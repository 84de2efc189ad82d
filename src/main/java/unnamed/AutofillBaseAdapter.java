package unnamed;

import com.opera.android.autofill.AutofillItem;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.undo.UndoBar;

import org.chromium.base.ObserverList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of saved autofill entries (addresses, cards) kept from the autofill manager: it is
 * fetched when made, again after each removal and each change of the saved data, and listeners
 * hear of each new list. An undo bar
 * removes entries through it (held back until undone or deleted for good).
 */
public abstract class AutofillBaseAdapter<T extends AutofillItem> implements UndoBar.Callback<String>, UndoBar.Delegate<String> {
    /** Hears that the entries changed. */
    public interface Listener {
        void onItemsChanged();
    }

    public final Function1<com.opera.api.Callback<List<? extends T>>, Unit> fetcher;
    public final Function1<String, Unit> remover;
    public final ObserverList<Listener> changes = new ObserverList<>();
    public List<T> items = Collections.emptyList();
    /** Entries an undo bar took off the list, by guid, until undone or deleted. */
    public final HashMap<String, T> held = new HashMap<>();
    public UndoBar.ChangeObserver undoObserver;

    /** Fetches the entries again each time the saved personal data changes (an entry saved in an editor). */
    public final com.opera.android.autofill.PersonalDataMonitor monitor = new com.opera.android.autofill.PersonalDataMonitor(this::load);

    public AutofillBaseAdapter(AutofillManager autofillManager) {
        this.fetcher = getAddressFetcher(autofillManager);
        this.remover = getAddressRemover(autofillManager);
        load();
    }

    public abstract Function1<com.opera.api.Callback<List<? extends T>>, Unit> getAddressFetcher(AutofillManager autofillManager);

    public abstract Function1<String, Unit> getAddressRemover(AutofillManager autofillManager);

    /** Fetches the entries; they arrive in items, and refresh() tells the listeners. */
    @SuppressWarnings("unchecked")
    public final void load() {
        // A fresh list drops the held-back entries' places: a pending removal is committed first.
        if (!this.held.isEmpty() && this.undoObserver != null) {
            this.undoObserver.onInvalidated();
        }
        this.fetcher.invoke(new DispatchCallback8(this, 2));
    }

    /** The entries as last fetched. */
    public final ArrayList<T> get() {
        return new ArrayList<>(this.items);
    }

    /** Removes the entry with the guid, then fetches the entries again. */
    public final void remove(String guid) {
        this.remover.invoke(guid);
        load();
    }

    @Override
    public final void onItemsDeleted(ArrayList<String> guids) {
        for (String guid : guids) {
            this.held.remove(guid);
            this.remover.invoke(guid);
        }
        load();
    }

    @Override
    public final ItemChangeList<String> removeItems(List<String> guids) {
        List<ValueHolder<String>> removed = new ArrayList<>();
        List<T> kept = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            T item = this.items.get(i);
            if (guids.contains(item.getGuid())) {
                removed.add(new ValueHolder<>(item.getGuid(), i));
                this.held.put(item.getGuid(), item);
            } else {
                kept.add(item);
            }
        }
        this.items = kept;
        refresh();
        List<String> remaining = new ArrayList<>();
        for (T item : kept) {
            remaining.add(item.getGuid());
        }
        return new ItemChangeList<>(removed, remaining);
    }

    @Override
    public final void restoreItems(ItemChangeList<String> changes) {
        List<T> list = new ArrayList<>(this.items);
        for (ValueHolder<String> change : changes) {
            T item = this.held.remove(change.value);
            if (item != null) {
                list.add(Math.min(change.version, list.size()), item);
            }
        }
        this.items = list;
        refresh();
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {
        this.undoObserver = observer;
    }

    public final void refresh() {
        for (Listener listener : this.changes) {
            listener.onItemsChanged();
        }
    }
}
