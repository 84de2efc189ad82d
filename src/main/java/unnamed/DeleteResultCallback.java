package unnamed;

import J.N;

import com.opera.android.settings.BasePasswordsSettingsFragment;
import com.opera.android.settings.ConfirmDialog;

import java.util.List;

/**
 * The answer to the remove confirmation of a swiped row of a passwords list. Confirmed, the entry
 * leaves the store (native first, by its index there, as PasswordInfoFragment's delete does) and
 * then the list; refused, the swiped row is drawn again in its place.
 */
public final class DeleteResultCallback implements ConfirmDialog.ResultCallback {
    public final BasePasswordsSettingsFragment.PasswordsAdapter adapter;
    public final FilterItem item;

    public DeleteResultCallback(BasePasswordsSettingsFragment.PasswordsAdapter adapter, FilterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onResult(boolean confirmed) {
        if (!confirmed) {
            List<FilterItem> shown = adapter.filteredItems;
            int position = shown != null ? shown.indexOf(item) : -1;
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
            return;
        }
        PasswordSource source = adapter.passwords;
        int index = source.passwords.indexOf(item);
        if (index < 0) {
            return;
        }
        N.MvKxovNE(source.store, index);
        source.passwords.remove(index);
        // The list drops the row and reloads from the store.
        new BasePasswordsSettingsFragment.AdapterListener(adapter).onItemRemoved(item);
    }
}
