package com.opera.android.bar;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import unnamed.MutableNonNullLiveData;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;
import unnamed.SecurityLevel;

/**
 * Decides, from the omnibox state, which button each slot shows (the mode button, the left and
 * right buttons, extra slots) and how the icon, search and trailing parts present themselves.
 * The toolbar controllers make one for their layout; subclasses change the rules they need.
 *
 * State flags: 1 editing, 2 secure mode, 4 private, 16 the load bypasses the VPN, 32 a page is
 * loading, 64 no page is shown, 128 the VPN bypass needs a warning, 256 text is typed, 512
 * explicit, 1024 offline page, 4096 an autocompletion is shown, 16384 a suggestion was navigated
 * to.
 */
public abstract class OmniBarButtonResolver {
    /** Whether the home button is shown: not while the omnibox is being edited. */
    public static final MutableNonNullLiveData<Boolean> homeButtonVisible = new MutableNonNullLiveData<>(Boolean.TRUE);

    public static final Mode DEFAULT_MODE = Mode.DEFAULT;
    public static final Mode SEARCH_MODE = Mode.SEARCH;
    public static final Mode LOCAL_MODE = Mode.LOCAL;
    public static final Mode OFFLINE_MODE = Mode.OFFLINE;
    public static final Mode BYPASS_MODE = Mode.BYPASS;
    public static final Mode BLOCKED_MODE = Mode.BLOCKED;

    public static final Action NO_ACTION = new Action(OmniBarButton.Type.NONE);
    public static final Action CLEAR_ACTION = new Action(OmniBarButton.Type.CLEAR);
    public static final Action EDITING_ACTION = new Action(OmniBarButton.Type.SEARCH_ENGINE);
    public static final Action PAGE_ACTION = new Action(OmniBarButton.Type.PAGE_MENU);
    public static final Action ALTERNATE_ACTION = new Action(OmniBarButton.Type.VPN_BYPASSED);

    public final OmniBoxRoot root;
    public final VpnController vpn;
    public final Lifecycle lifecycle;
    public final SearchEngineManager searchEngines;
    public final SettingsManager settings;
    public final BrowserActivity.ButtonListener listener;

    public OmniBarButtonResolver(OmniBoxRoot root, VpnController vpn, Lifecycle lifecycle,
            SearchEngineManager searchEngines, SettingsManager settings, BrowserActivity.ButtonListener listener) {
        this.root = root;
        this.vpn = vpn;
        this.lifecycle = lifecycle;
        this.searchEngines = searchEngines;
        this.settings = settings;
        this.listener = listener;
    }

    /** The mode button: what the typed text or the page is. */
    public abstract OmniBarButton.Type resolveMode(OmniBoxController.OmniState state);

    /** The mode button next to a search: the engine, or the page's security. */
    public abstract OmniBarButton.Type resolveModeWithSearch(OmniBoxController.OmniState state);

    /** The mode button when nothing else applies. */
    public abstract OmniBarButton.Type resolveEmptyMode(OmniBoxController.OmniState state);

    public Action resolveLeftAction(OmniBoxController.OmniState state) {
        return NO_ACTION;
    }

    /** The page menu button while a page is shown and not edited, as AppbarModeResolver has it. */
    public Action resolveRightAction(OmniBoxController.OmniState state) {
        return !state.hasFlag(1L) && !state.hasFlag(64L) ? PAGE_ACTION : NO_ACTION;
    }

    /** An extra button slot at index. */
    public Action resolveActionAt(OmniBoxController.OmniState state, int index) {
        return NO_ACTION;
    }

    public Mode resolveIconState(OmniBoxController.OmniState state) {
        return DEFAULT_MODE;
    }

    public Mode resolveSearchState(OmniBoxController.OmniState state) {
        return DEFAULT_MODE;
    }

    /** The trailing part; blankQueryCount counts the empty queries submitted in a row. */
    public Mode resolveTrailingState(OmniBoxController.OmniState state, int blankQueryCount) {
        return DEFAULT_MODE;
    }

    /** Whether searching is possible: a search engine is set. */
    public final boolean isEnabled() {
        return searchEngines.getState() != null;
    }

    /** Whether the URL field holds text. */
    public final boolean hasText() {
        TextView field = root.findViewById(R.id.url_field);
        return field != null && field.length() > 0;
    }

    /** The page's security indicator; internal pages have none. */
    public static OmniBarButton.Type resolvePageMode(OmniBoxController.OmniState state) {
        SecurityLevel level = state.securityInfo != null ? state.securityInfo.level : SecurityLevel.UNKNOWN;
        switch (level) {
            case SECURE:
                return OmniBarButton.Type.CONNECTION_SECURE;
            case INSECURE:
            case INSECURE_WARN:
                return OmniBarButton.Type.CONNECTION_INSECURE;
            default:
                return state.current.isInternalPage ? OmniBarButton.Type.NONE : OmniBarButton.Type.CONNECTION_UNKNOWN;
        }
    }

    /** The VPN button: warned, bypassed, connected or not. */
    public final OmniBarButton.Type resolveVpnMode(OmniBoxController.OmniState state) {
        if (state.hasFlag(128L)) {
            return OmniBarButton.Type.VPN_WARNING;
        }
        if (state.hasFlag(16L)) {
            return OmniBarButton.Type.VPN_BYPASSED;
        }
        return vpn.vpnOn ? OmniBarButton.Type.VPN_ON : OmniBarButton.Type.VPN_OFF;
    }

    /** Whether the VPN covers the tab the state shows. */
    public final boolean isVpnOn(OmniBoxController.OmniState state) {
        if (state.current.isInternalPage || !vpn.state.enabled) {
            return false;
        }
        return state.current.isPrivate || !vpn.state.onlyInIncognito;
    }

    /** The page's button: stop while loading, else its security or reload. */
    public final Action resolvePageAction(OmniBoxController.OmniState state) {
        if (state.hasFlag(32L)) {
            return new Action(OmniBarButton.Type.STOP_LOADING);
        }
        OmniBarButton.Type security = resolvePageMode(state);
        return new Action(security != OmniBarButton.Type.NONE ? security : OmniBarButton.Type.RELOAD);
    }

    /** The button while editing without text: the search engine. */
    public final Action resolveEditingAction(OmniBoxController.OmniState state) {
        return isEnabled() ? EDITING_ACTION : NO_ACTION;
    }

    /** The mode while editing without text to search for. */
    public final Mode resolveFallback(OmniBoxController.OmniState state) {
        return state.hasFlag(1024L) ? OFFLINE_MODE : DEFAULT_MODE;
    }

    /** The mode of a shown page. */
    public final Mode resolveDefault(OmniBoxController.OmniState state) {
        return state.hasFlag(1024L) ? OFFLINE_MODE : DEFAULT_MODE;
    }

    /** The mode when searching is not possible: look among local suggestions. */
    public final Mode resolveAltMode() {
        return LOCAL_MODE;
    }

    /** A button a slot shows. */
    public static final class Action {
        public final OmniBarButton.Type type;

        public Action(OmniBarButton.Type type) {
            this.type = type;
        }
    }
}
