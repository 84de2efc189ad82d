package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.ui.SnackbarRequest;

import java.util.function.Consumer;

/**
 * The partner search engine promotion of one tab (YandexPromotionTabHelper makes it): it offers
 * to make the search engine of the page being shown the default one. Its state
 * ("infobar_shown_before", "allow_ask_again") is kept in its own preferences.
 */
public final class PromotionManager {
    public final InfoBarListener bannerFactory;
    public final FieldDef appDelegate;
    public final Context context;
    /** The tab's content: the page whose engine is offered. */
    public final ChromiumContent content;
    /** The promotion's preferences; prefs and preferences are the same store. */
    public final SharedPreferencesSupplier preferences;
    public final SharedPreferencesSupplier prefs;
    /** Takes the snackbars of the promotion (the "set as default" toast) for the tab. */
    public final Consumer<SnackbarRequest> sink;
    /** Shows the prompt once the engine's icon is there. */
    public final PromotionImageCallback promptPresenter;
    /** Hands the tab's infobar side to the prompt presenter. */
    public final InfobarHolder promptHandler;
    public final Settings settings = new Settings();
    public final IconProvider iconProvider = () -> this.request != null ? this.request.getIcon() : null;
    /** The engine offered, found by the last canAsk(); null when there is none. */
    public SuggestionSource request;

    public PromotionManager(InfoBarListener bannerFactory, FieldDef appDelegate,
            AutofillSaveProfileListener saveProfileListener, ChangeDispatcher dispatcher, Context context) {
        this.bannerFactory = bannerFactory;
        this.appDelegate = appDelegate;
        this.context = context;
        this.content = (ChromiumContent) dispatcher.target;
        this.preferences = new SharedPreferencesSupplier(context.getApplicationContext(), "partner_search_promotion");
        this.prefs = preferences;
        this.sink = dispatcher::onSnackbar;
        this.promptPresenter = saveProfileListener;
        this.promptHandler = () -> this.bannerFactory;
    }

    /**
     * True when the page's search engine can be offered: the user has not declined for good,
     * the page's host is one of the app's search engines and that engine is not the default yet.
     */
    public final boolean canAsk() {
        request = null;
        if (!prefs.get().getBoolean("allow_ask_again", true)) {
            return false;
        }
        SearchEngineManager engines = AppSearchHolder.instance;
        if (engines == null || content == null || content.isDestroyed()) {
            return false;
        }
        String host = BrowserUtils.getHostString(content.getUrl().f());
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        SuggestionSource current = settings.current();
        for (SuggestionSource engine : engines.getAll()) {
            String engineHost = Uri.parse(engine.getUrl()).getHost();
            if (host.equals(engineHost)) {
                if (engine == current) {
                    return false;
                }
                request = engine;
                return true;
            }
        }
        return false;
    }

    /** Gives the offered engine's icon for the prompt. */
    public interface IconProvider {
        Bitmap getIcon();
    }

    /** The app's search engine choice (AppSearchHolder's SearchEngineManager). */
    public static final class Settings {
        /** Makes the accepted engine the default one and tells the engine listeners. */
        public final void markSeen(SuggestionSource engine) {
            SearchEngineManager engines = AppSearchHolder.instance;
            if (engines == null || engine == null) {
                return;
            }
            engines.prefsSource.get().edit()
                    .putLong("default_search_engine_long", engine.getId()).apply();
            engines.notifyObservers();
        }

        /** The default search engine now in use. */
        public final SuggestionSource current() {
            SearchEngineManager engines = AppSearchHolder.instance;
            return engines == null ? null : engines.getState();
        }
    }
}
