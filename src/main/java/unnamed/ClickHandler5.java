/*
 * Routes a view click into the fragment's view model, with the index fixed at construction
 * choosing which of two calls runs.
 */
package unnamed;

import android.view.View;
import kotlin.reflect.KProperty;

public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Only 0 is matched; any other value, negative or large, takes the default branch.
     */
    public final int index;
    public final SettingsNewFragment fragment;

    public ClickHandler5(SettingsNewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsNewFragment settingsNewFragment = this.fragment;
        switch (this.index) {
            // Index 0 passes an empty array to host.select. Every other index passes one to
            // mediaPrefs.onIdsChanged.
            case 0:
                KProperty<Object>[] properties = SettingsNewFragment.DELEGATED_PROPERTIES;
                settingsNewFragment.getSettingsNewViewModel().host.select(new int[0]);
                return;
            default:
                KProperty<Object>[] properties2 = SettingsNewFragment.DELEGATED_PROPERTIES;
                settingsNewFragment.getSettingsNewViewModel().mediaPrefs.onIdsChanged(new int[0]);
                return;
        }
    }
}
