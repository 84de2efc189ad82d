package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

/**
 * Whether the bar offering to translate a page may show: offers are enabled, and an offer is
 * available for the current page. Each change runs onChange.
 */
public final class LanguageChecker {
    public final Runnable onChange;
    public final LanguageRepository2 config;
    public final TabManager tabs;
    public final int flags;
    public boolean enabled;
    public boolean offerAvailable;

    public LanguageChecker(Runnable onChange, LanguageRepository2 config, TabManager tabs, int flags) {
        this.onChange = onChange;
        this.config = config;
        this.tabs = tabs;
        this.flags = flags;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            onChange.run();
        }
    }

    public void setOfferAvailable(boolean available) {
        if (this.offerAvailable != available) {
            this.offerAvailable = available;
            onChange.run();
        }
    }

    /** Whether tab may be offered a translation at all: an open, non-private web page. */
    public static boolean isEligible(TabManager tabs, Tab tab) {
        return tab != null && !tab.isClosed2() && !tab.isIncognito() && !tab.isNativePage();
    }

    /** Whether tab's page can be translated: translation is on and the page was loaded over http(s). */
    public static boolean isTranslatable(LanguageRepository2 config, Tab tab) {
        String url = tab == null ? null : tab.getUrl();
        return config.isTranslationEnabled() && url != null
                && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
