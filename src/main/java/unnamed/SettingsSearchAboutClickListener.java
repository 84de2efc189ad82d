package unnamed;

import android.view.View;

/**
 * The settings home's search field and about row clicks, by kind: 0 the search field starts a
 * search of the settings, 1 the about row opens the about page.
 */
public final class SettingsSearchAboutClickListener implements View.OnClickListener {
    public final SettingsNewFragment fragment;
    public final int kind;

    public SettingsSearchAboutClickListener(SettingsNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getSettingsNewViewModel().onSearch();
            return;
        }
        fragment.getSettingsNewViewModel().getHost().openAboutOpera(new int[0]);
    }
}
