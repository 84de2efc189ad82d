/*
 * Base fragment for the autofill settings list. It shows entries through ItemAdapter in a
 * RecyclerView and supports undo for deletions. The undo bar calls removeItems to record each
 * deleted guid with its position, restoreItems to put entries back, and onItemsDeleted once a
 * deletion is final, which calls the subclass's deleteItem for each guid. onResume creates the
 * PersonalDataMonitor once and calls startMonitoring; onPause destroys that monitor.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.autofill.AutofillItem;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.PersonalDataMonitor;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AutofillListFragment<T extends AutofillItem> extends BaseInflatedFragment implements UndoBar.Callback<String>, UndoBar.Delegate<String> {
    public static final int NONE = 0;
    public final AutofillManager autofillManager;
    public final ItemAdapter adapter;
    public PersonalDataMonitor personalDataMonitor;
    public UndoBar<String> undoBar;

    public AutofillListFragment(AutofillManager autofillManager) {
        super(R.string.autofill_contact_info, R.menu.base_settings_menu);
        this.autofillManager = autofillManager;
        // The constructor casts this fragment to AddressSettingsFragment to build its adapter, so
        // any other subclass fails here with ClassCastException.
        AddressSettingsFragment fragment = (AddressSettingsFragment) this;
        this.adapter = (ItemAdapter) (Object) fragment.new AddressAdapter();
    }

    @Override
    public final void onItemsDeleted(ArrayList<String> selection) {
        Iterator<String> itemIterator = selection.iterator();

        while (itemIterator.hasNext()) {
            deleteItem(itemIterator.next());
        }
    }

    @Override
    public final ItemChangeList<String> removeItems(List<String> selection) {
        // Every guid's position is looked up before anything is removed, so the recorded positions
        // are indices in the unchanged list. A guid that is not listed is recorded with position
        // -1.
        List<ValueHolder<String>> itemList = new ArrayList<>(selection.size());
        Iterator<String> iterator = selection.iterator();

        while (iterator.hasNext()) {
            String item = iterator.next();
            int position = this.adapter.indexOfGuid(item);
            itemList.add(new ValueHolder<>(item, position));
        }

        return new ItemChangeList<>(itemList, Collections.emptyList());
    }

    @Override
    public final void restoreItems(ItemChangeList<String> changes) {
        // Changes are replayed from last to first. Each entry is taken out of itemsByGuid and
        // inserted at its recorded position. items starts as an immutable empty list, so it must
        // have been replaced with a mutable list before this can add.
        ItemAdapter adapter = this.adapter;

        List<ValueHolder<String>> changeList = Collections.unmodifiableList(changes.items);

        for (int i = changeList.size() - 1; i >= 0; --i) {
            ValueHolder<String> change = changeList.get(i);
            AutofillItem item = adapter.itemsByGuid.remove(change.value);
            boolean wasEmpty = adapter.items.isEmpty();
            adapter.items.add(change.version, (T) item);
            // An empty list shows one trailing row, and a non-empty list shows two. Going from 0
            // to 1 item therefore takes the count from 1 to 3, which is two inserted rows.
            if (wasEmpty) {
                adapter.notifyItemRangeInserted(adapter.getLeadingCount() + change.version, 2);
            } else {
                adapter.notifyItemInserted(adapter.getLeadingCount() + change.version);
            }
        }
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (this.personalDataMonitor == null) {
            // The monitor is created only on the first resume and reused on later ones.
            this.personalDataMonitor = new PersonalDataMonitor(new ActionDispatcher(this, 27));
        }

        this.startMonitoring();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.undoBar.dismiss(true);
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (this.personalDataMonitor != null) {
            this.personalDataMonitor.destroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The undo bar must exist before onPrepareList runs and before its plural message is set.
        UndoBar<String> bar = this.undoBar = UndoBar.create(getActivity(), this.insetsHelper, this, this, true);
        this.onPrepareList();
        bar.setMessage(R.plurals.autofill_contacts_deleted);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        this.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(this.adapter);
    }

    public abstract void onPrepareList();

    public abstract void deleteItem(String guid);

    public abstract void startMonitoring();

    public abstract void stopMonitoring();

    /** Opens the editor for a new item (the list's add row); a list without one opens nothing. */
    public void onAddItem() {
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }

    public abstract class ItemViewHolder extends PlaceholderViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }

        public abstract void bindItem(T item);
    }

    /**
     * Rows are laid out as: optional leading rows, one row per item, then one trailing row when
     * the list is empty or two when it is not. selectionMode is always -1 here, so there are no
     * leading rows.
     */
    public abstract class ItemAdapter extends RecyclerView.Adapter {
        public final HashMap<String, T> itemsByGuid = new HashMap<>();
        public List<T> items = Collections.emptyList();
        public final int selectionMode;

        public ItemAdapter() {
            this.selectionMode = -1;
        }

        /**
         * Linear scan by guid that returns the first match, or -1 when the guid is absent.
         */
        public final int indexOfGuid(String guid) {
            for (int i = 0; i < this.items.size(); ++i) {
                if (this.items.get(i).getGuid().equals(guid)) {
                    return i;
                }
            }

            return -1;
        }

        /** The add row was clicked (ItemClickListener kind 0). */
        public final void addItem() {
            AutofillListFragment.this.onAddItem();
        }

        public final int getLeadingCount() {
            return this.selectionMode == -1 ? 0 : 2;
        }

        @Override
        public final int getItemCount() {
            // Example: with 2 items the count is 0 + 2 + 2 = 4; with no items it is 0 + 0 + 1 = 1.
            return this.getLeadingCount() + this.items.size() + (this.items.isEmpty() ? 1 : 2);
        }

        @Override
        public final int getItemViewType(int position) {
            int count = this.getLeadingCount();
            if (position < count) {
                // The first leading row takes the selectionMode type and the second leading row
                // takes type 2.
                return position == 0 ? this.selectionMode : 2;
            } else {
                position -= count;
                // With 2 items: positions 0 and 1 are type 1, position 2 is type 2 and position 3
                // is type 3. An empty list's single row is type 3.
                return this.items.isEmpty() ? 3 : (position < this.items.size() ? 1 : (position == this.items.size() ? 2 : 3));
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                           int position) {
            AutofillListFragment.PlaceholderViewHolder viewHolder = (AutofillListFragment.PlaceholderViewHolder) holder;
            int count = this.getLeadingCount();
            if (position >= count) {
                position -= count;
                // Item rows are bound to their entry. Only type-3 rows get the add-row click
                // listener; the type-2 row right after the items gets no binding.
                if (position < this.items.size()) {
                    ((AutofillListFragment.ItemViewHolder) viewHolder).bindItem(this.items.get(position));
                } else if (this.items.isEmpty() || position > this.items.size()) {
                    viewHolder.itemView.setOnClickListener(new ItemClickListener(this, 0));
                }
            }
        }
    }
}
