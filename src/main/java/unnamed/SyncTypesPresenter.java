/*
 * Rebuilds the sync settings list of data-type switches from a FilterState. Each category's
 * selected state is worked out, recorded in the fragment's pending changes, and shown on a switch
 * that is created on first use and reused after that. After the loop the fragment refreshes its
 * views and may show a hint once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.SettingsManager;

import java.util.HashSet;
import java.util.List;

public final class SyncTypesPresenter implements Consumer3 {
    public final SyncSettingsFragment fragment;

    public SyncTypesPresenter(SyncSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object filterState) {
        FilterState state = (FilterState) filterState;
        SyncSettingsFragment fragment = this.fragment;
        SyncSettingsFragment.PendingSyncChanges changes = fragment.pendingChanges;
        // Pending changes are reset first so each call starts from the given state; without this,
        // types from an earlier call would stay in the sets.
        changes.enabledTypes.clear();
        HashSet<SyncDataType> disabledTypes = changes.disabledTypes;
        disabledTypes.clear();
        changes.dirty = false;
        LayoutInflater inflater = LayoutInflater.from(fragment.syncTypesContainer.getContext());
        ViewGroup container = fragment.syncTypesContainer;
        // New switches are inserted two children after the top separator, with category i at
        // insertIndex + i, so the list keeps the categories' order.
        int insertIndex = container.indexOfChild(container.findViewById(R.id.sync_types_top_separator)) + 2;
        List<ConfigKey> items = state.categories;
        for(int i = 0; i < items.size(); ++i) {
            ConfigKey item = items.get(i);
            SyncDataType type = item.type;
            boolean selected;
            // With sync on, the category's enabled value decides. A stored preference that is true
            // still re-selects a disabled type and is recorded as a pending change. With sync off,
            // only the preference counts.
            if(fragment.syncEnabled) {
                selected = item.enabled;
                if(!selected) {
                    SettingsManager manager = fragment.settingsManager;
                    if(manager.getBooleanPref(SettingsManager.getSyncDataTypeKey(type))) {
                        selected = true;
                        changes.setTypeSelected(type, true);
                    }
                }
            }
            else {
                SettingsManager manager = fragment.settingsManager;
                selected = manager.getBooleanPref(SettingsManager.getSyncDataTypeKey(type));
            }

            if(selected) {
                changes.enabledTypes.add(type);
            }
            else {
                disabledTypes.add(type);
            }

            // Switches are found by a tag holding the type id, so repeated calls reuse them
            // instead of adding duplicates.
            OperaSwitch toggle = (OperaSwitch) fragment.syncTypesContainer.findViewWithTag(Integer.valueOf(type.id));
            if(toggle == null) {
                toggle = (OperaSwitch) inflater.inflate(R.layout.sync_data_types_settings_item, fragment.syncTypesContainer, false);
                toggle.setId(item.count);
                toggle.setTag(Integer.valueOf(type.id));
                fragment.syncTypesContainer.addView(toggle, insertIndex + i);
            }
            else {
                // The old listener is removed before the setChecked call below, so that
                // programmatic change cannot reach it.
                toggle.listener = null;
            }

            Context context = fragment.requireContext();
            int label = item.limit;
            // A label of 0 means there is no string resource, and the type's displayName is used
            // instead.
            toggle.setCaption(label != 0 ? context.getString(label) : item.type.displayName);
            toggle.setChecked(selected);
            toggle.listener = new SyncTypeToggleListener(fragment, type);
        }

        fragment.updateViews();
        // visible is cleared before the hint is shown, so the hint appears at most once, and only
        // when a hint host exists.
        if(fragment.visible) {
            HintHost hintHost = fragment.hintHost;
            if(hintHost != null) {
                fragment.visible = false;
                new HintPresenter2(hintHost, fragment).show();
            }
        }
    }
}
