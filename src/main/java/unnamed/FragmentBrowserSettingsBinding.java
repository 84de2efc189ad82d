package unnamed;

import android.widget.LinearLayout;

import com.opera.android.settings.StatusButton;

/** The views of the browser settings page: its entries for the default browser, language, new tabs and startup. */
public final class FragmentBrowserSettingsBinding {
    public final LinearLayout root;
    public final StatusButton defaultBrowser;
    public final StatusButton language;
    public final StatusButton newTabs;
    public final StatusButton startup;

    public FragmentBrowserSettingsBinding(LinearLayout root, StatusButton defaultBrowser, StatusButton language,
                                          StatusButton newTabs, StatusButton startup) {
        this.root = root;
        this.defaultBrowser = defaultBrowser;
        this.language = language;
        this.newTabs = newTabs;
        this.startup = startup;
    }
}
