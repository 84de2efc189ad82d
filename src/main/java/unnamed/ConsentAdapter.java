/*
 * Shows a consent screen as a RecyclerView list of headers, checkable rows and plain read-only
 * rows. Each item reports a view type. onCreateViewHolder inflates the matching layout into a
 * holder, and onBindViewHolder hands the item to that holder, so the type an item returns decides
 * which cast runs in which holder. Checkable rows write the user's choice back into their
 * CheckboxItem and notify the adapter, and getCheckboxItems reads those choices from the same
 * list. A holder's listener is cleared when RecyclerView recycles it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.settings.Header;
import com.opera.android.settings.SettingsListItem;

import java.util.ArrayList;
import java.util.List;

public final class ConsentAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the caller's list itself, not a copy, so checkbox state written by the
     * holders is visible to whoever passed the list in.
     */
    public final List<ConsentItem> items;

    public ConsentAdapter(List<ConsentItem> list) {
        this.items = list;
    }

    /** The checkbox items, in list order. */
    public final List<CheckboxItem> getCheckboxItems() {
        ArrayList<CheckboxItem> checkboxItems = new ArrayList<>();
        for (ConsentItem item : items) {
            // Non-checkable items also pass this test, because plain list rows are CheckboxItems
            // with checkable false.
            if (item instanceof CheckboxItem) {
                checkboxItems.add((CheckboxItem) item);
            }
        }
        return checkboxItems;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the item itself. Headers add an offset so their ids never equal a checkbox
        // item's id; see HeaderItem.getId.
        return items.get(position).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        RecyclerView.ViewHolder holder = vh;
        // The holder was created for this item's view type, so the cast inside its bind matches
        // the item's class.
        ConsentItem item = items.get(i);
        ((BaseHolder) holder).bind(item, i);
    }

    // View types: 1 = checkbox item, 2 = plain list item, 3 = header
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with attachToRoot false because RecyclerView attaches holder views
        // itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.consent_checkbox, parent, false);
            if (view == null) {
                throw new NullPointerException("rootfusrodah");
            }
            // The layout root must be a StatusButtonCheckable or this cast throws
            // ClassCastException. The same rule holds for the list item and header layouts below.
            StatusButtonCheckable inflate = (StatusButtonCheckable) view;
            // The holder gets this adapter so its check listener can report changes.
            return new CheckboxHolder(new CheckboxBinding(inflate, 1), this);
        }
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.consent_list_item, parent, false);
            if (view == null) {
                throw new NullPointerException("rootfusrodah");
            }
            SettingsListItem settingsItem = (SettingsListItem) view;
            return new ListItemHolder(new SettingsItemBinding(settingsItem));
        }
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.consent_header, parent, false);
            if (view == null) {
                throw new NullPointerException("rootfusrodah");
            }
            Header header = (Header) view;
            return new HeaderHolder(new HeaderBinding(header, 0));
        }
        // Any view type other than 1, 2 or 3 fails here, for example an item whose getType returns
        // 4.
        throw new IllegalArgumentException(NewsFeedUtils.concat("Unexpected view type: ", viewType));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseHolder holderBase = (BaseHolder) holder;
        holderBase.recycle();
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View view) {
            super(view);
        }

        public abstract void bind(ConsentItem item, int index);

        public abstract void recycle();
    }

    public static final class ListItemHolder extends BaseHolder {
        public final SettingsItemBinding binding;

        public ListItemHolder(SettingsItemBinding binding) {
            super(binding.settingsItem);
            this.binding = binding;
        }

        @Override
        public final void bind(ConsentItem item, int position) {
            // Type 2 comes only from a CheckboxItem with checkable false, so this cast holds for
            // the items defined here.
            CheckboxItem consentItem = (CheckboxItem) item;
            SettingsListItem item2 = this.binding.settingsItem;
            Context context = item2.getContext();
            item2.setCaption(context.getString(consentItem.titleRes));
            item2.setStatus(context.getString(consentItem.summaryRes));
        }

        @Override
        public final void recycle() {
        }
    }

    public static final class CheckboxHolder extends BaseHolder {

        public final CheckboxBinding binding;

        /** Hears each change of a box, so the consent screen can update its select-all state. */
        public final RecyclerView.Adapter adapter;

        public CheckboxHolder(CheckboxBinding binding, RecyclerView.Adapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
        }

        @Override
        public final void bind(ConsentItem item, int position) {
            CheckboxItem consentItem = (CheckboxItem) item;
            StatusButtonCheckable statusButtonCheckable = this.binding.root;
            Context context = statusButtonCheckable.getContext();
            statusButtonCheckable.statusButton.setCaption(context.getString(consentItem.titleRes));
            statusButtonCheckable.statusButton.setStatus(context.getString(consentItem.summaryRes));
            // Check and enabled state are set on every bind, because a reused view still shows the
            // previous item's state.
            statusButtonCheckable.setChecked(consentItem.checked);
            statusButtonCheckable.setEnabled(consentItem.enabled);

            // The listener is installed after setChecked and setEnabled. It stores the new state
            // in the item, so a rebind or getCheckboxItems sees it, and then notifies at the
            // position captured by this bind. For example, toggling the row bound at position 3
            // sets that item's checked field and calls notifyItemChanged(3).
            statusButtonCheckable.listener = checkable -> {
                consentItem.checked = checkable.isChecked();
                adapter.notifyItemChanged(position);
            };
        }

        @Override
        public final void recycle() {
            // Without this, a recycled view would keep writing into the item it showed before.
            this.binding.root.listener = null;
        }
    }

    public static final class HeaderHolder extends BaseHolder {

        public final HeaderBinding binding;

        public HeaderHolder(HeaderBinding binding) {
            super(binding.getHeader());
            this.binding = binding;
        }

        @Override
        public final void bind(ConsentItem item, int position) {
            // Only HeaderItem returns type 3, so this cast matches.
            HeaderItem headerItem = (HeaderItem) item;
            this.binding.getHeader().setText(headerItem.textRes);
        }

        @Override
        public final void recycle() {
        }
    }

    public interface ConsentItem {
        long getId();

        int getType();
    }

    public interface CheckListener {
    }

    public static final class CheckboxItem implements ConsentItem {

        public final int itemId;

        public final boolean checkable;

        public final int titleRes;

        public final int summaryRes;

        /**
         * Mutable, because the checkbox listener updates it each time the user toggles the row.
         */
        public boolean checked;

        public boolean enabled;

        public CheckboxItem(int itemId, int idTitleRes, int idSummaryRes, boolean isCheckable, boolean isChecked) {
            this.itemId = itemId;
            this.titleRes = idTitleRes;
            this.summaryRes = idSummaryRes;
            this.checkable = isCheckable;
            this.checked = isChecked;
            this.enabled = true;
        }

        @Override
        public final long getId() {
            return (long) this.itemId;
        }

        @Override
        public final int getType() {
            // This value picks the holder: 1 gives a checkbox row, and 2 gives a
            // caption-and-status row with no checkbox.
            return this.checkable ? 1 : 2;
        }
    }

    public static final class HeaderItem implements ConsentItem {
        public final int textRes;

        public HeaderItem(final int id) {
            this.textRes = id;
        }

        @Override
        public final long getId() {
            // Checkbox ids stay within the int range, at most 2147483647. Adding 4294967296 places
            // header ids between 2147483648 and 6442450943, so the two ranges never meet. For
            // example, textRes 5 gives 4294967301.
            return 4294967296L + textRes;
        }

        @Override
        public final int getType() {
            return 3;
        }
    }
}
