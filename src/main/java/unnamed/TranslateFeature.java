package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.GeneralPrefs;
import com.opera.android.PageMenuHelper;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabEventSource;
import com.opera.android.browser.TabManager;
import com.opera.android.ui.BubbleRequestQueue;

/**
 * The bottom bar's web page translation entry and its hint: the hint bubble on the page menu
 * button (TranslateHintBubbleFactory) is offered once, on a tab that can be translated; showing it
 * stores the shown flag and stops following the tabs.
 */
public final class TranslateFeature {
    public static final String HINT_SHOWN = "translate_web_pages.tap_to_access_feature_hint.shown";

    public final Context context;
    public final LanguageRepository2 settings;
    public final TabManager tabManager;
    public final TabEventSource tabEvents;
    public final PageMenuHelper menuHelper;
    /** The page menu button the hint points at, while it is there. */
    public final Provider4<View> anchorView;
    public final BubbleRequestQueue hintManager;
    /** Follows the tabs until the hint has been shown; null then. */
    public TabEventSource.Listener tabListener;

    public TranslateFeature(Context context, LanguageRepository2 settings, TabManager tabManager, TabEventSource tabEvents,
            PageMenuHelper menuHelper, Provider4<View> anchorView, BubbleRequestQueue hintManager) {
        this.context = context;
        this.settings = settings;
        this.tabManager = tabManager;
        this.tabEvents = tabEvents;
        this.menuHelper = menuHelper;
        this.anchorView = anchorView;
        this.hintManager = hintManager;
    }

    /**
     * Whether the tab's page can be translated; with forHint, also whether the hint is still to be
     * shown.
     */
    public final boolean canTranslate(Tab tab, boolean forHint) {
        if (!LanguageChecker.isTranslatable(settings, tab)) {
            return false;
        }
        return !forHint || !GeneralPrefs.getInstance(context).prefs.getBoolean(HINT_SHOWN, false);
    }
}
