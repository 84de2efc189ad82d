package unnamed;

import android.content.DialogInterface;

import J.N;

import com.opera.android.settings.BasePasswordsSettingsFragment;

import java.util.List;

/**
 * The positive answer of a passwords list's confirmation dialogs. Kind 1 (the toolbar's "clear
 * all", BasePasswordsSettingsFragment.onMenuItemClick) removes every entry of the list: each goes
 * out of the native store by its index there (the last first, so the earlier indices hold), as a
 * swiped row's delete does, then the list reloads from the store.
 */
public final class ClearAllCallback implements DialogInterface.OnClickListener {
    public final BasePasswordsSettingsFragment fragment;
    public final int kind;

    public ClearAllCallback(BasePasswordsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                BasePasswordsSettingsFragment.PasswordsAdapter adapter = fragment.adapter;
                PasswordSource source = adapter.passwords;
                // Nothing is loaded yet: there is nothing to clear.
                if (source == null) {
                    return;
                }
                List<FilterItem> entries = source.passwords;
                for (int index = entries.size() - 1; index >= 0; index--) {
                    N.MvKxovNE(source.store, index);
                    entries.remove(index);
                }
                new BasePasswordsSettingsFragment.AdapterListener(adapter).onPasswordsChanged();
                return;
            }
            default:
                return;
        }
    }
}
