package unnamed;

import com.opera.android.autofill.AutofillManager;

import org.chromium.base.ObserverList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of saved autofill entries (addresses, cards) kept from the autofill manager: it is
 * fetched when made and again after each removal, and listeners hear of each new list.
 */
public abstract class AutofillBaseAdapter<T> {
    /** Hears that the entries changed. */
    public interface Listener {
        void onItemsChanged();
    }

    public final Function1<com.opera.api.Callback<List<? extends T>>, Unit> fetcher;
    public final Function1<String, Unit> remover;
    public final ObserverList<Listener> changes = new ObserverList<>();
    public List<T> items = Collections.emptyList();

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

    public final void refresh() {
        for (Listener listener : this.changes) {
            listener.onItemsChanged();
        }
    }
}
