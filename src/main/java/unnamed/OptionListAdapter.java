package unnamed;

import android.view.MenuItem;

import com.opera.android.OperaApplication;
import com.opera.android.settings.OptionPickerFragment;

import java.util.List;

/**
 * The option picker's item click: the item id is the option's index in the picker's entries, and
 * the picked option's value is stored under the picker's setting key.
 */
public final class OptionListAdapter implements MenuItem.OnMenuItemClickListener {
    public final OptionPickerFragment fragment;
    public final List entries;

    public OptionListAdapter(OptionPickerFragment fragment, List entries) {
        this.fragment = fragment;
        this.entries = entries;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MenuEntry entry = (MenuEntry) entries.get(item.getItemId());
        OperaApplication.fromActivity(fragment.getActivity()).getSettingsManager().setIntSetting(entry.getValue(), fragment.key);
        return true;
    }
}
