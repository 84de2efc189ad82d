/*
 * Resolves the omnibox's icon, search and trailing modes and its button types from an OmniState,
 * consulting the injected OmniBoxStateHelper only to decide whether search is blocked. resolveMode
 * picks the primary button type; resolveModeWithSearch and resolveEmptyMode both call it and defer
 * to resolvePageMode for some results.
 */
package com.opera.android.bar;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBarButton.Type;
import com.opera.android.bar.OmniBoxController.OmniState;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;

public final class SuggestionOmniBoxState extends OmniBarButtonResolver {
    public final OmniBoxStateHelper stateHelper;

    public SuggestionOmniBoxState(OmniBoxRoot omniBoxRoot, VpnController vpnController, androidx.lifecycle.Lifecycle lifecycle, SearchEngineManager searchEngines, SettingsManager settingsManager, BrowserActivity.ButtonListener browserNavigation, OmniBoxStateHelper omniBoxStateHelper) {
        super(omniBoxRoot, vpnController, lifecycle, searchEngines, settingsManager, browserNavigation);
        this.stateHelper = omniBoxStateHelper;
    }

    @Override
    public final Mode resolveIconState(OmniState omniState) {
        Mode mode;
        boolean isEnabled = isEnabled();
        // Flag 1 alone decides the icon: SEARCH_MODE needs flag 256 and isEnabled, otherwise
        // DEFAULT_MODE. Without it, flag 1024 outranks the bypass test, and flag 64 applies the
        // same 256-and-enabled rule.
        if (omniState.hasFlag(1)) {
            mode = (!isEnabled || !omniState.hasFlag(256)) ? DEFAULT_MODE : SEARCH_MODE;
            return mode;
        } else if (omniState.hasFlag(1024)) {
            return OFFLINE_MODE;
        } else {
            if (!omniState.hasFlag(2) && omniState.hasFlag(32) && omniState.hasFlag(16)) {
                return BYPASS_MODE;
            }
            if (omniState.hasFlag(64)) {
                return (!isEnabled || !omniState.hasFlag(256)) ? DEFAULT_MODE : SEARCH_MODE;
            } else {
                return resolveDefault(omniState);
            }
        }
    }

    @Override
    public final Mode resolveSearchState(OmniState omniState) {
        boolean isEnabled = isEnabled();
        // The blocked check runs before any flag test, so a blocked state returns BLOCKED_MODE
        // even when flag 1 is set.
        if (this.stateHelper.isBlocked(omniState)) {
            return BLOCKED_MODE;
        }
        // Flag 1 and flag 64 are treated alike: LOCAL_MODE only when isEnabled and flag 256 both
        // hold.
        if (omniState.hasFlag(1) || omniState.hasFlag(64)) {
            return (!isEnabled || !omniState.hasFlag(256)) ? DEFAULT_MODE : LOCAL_MODE;
        } else {
            return DEFAULT_MODE;
        }
    }

    @Override
    public final Type resolveModeWithSearch(OmniState omniState) {
        // With flag 1 there is no secondary button. A non-null query forces SEARCH_ENGINE unless
        // resolveMode already chose it, and the four VPN types and DATA_SAVINGS_ON defer to
        // resolvePageMode; anything else, including SEARCH_ENGINE itself, gives NONE.
        if (omniState.hasFlag(1)) {
            return Type.NONE;
        }
        Type resolveSuggestionType = resolveMode(omniState);
        if (omniState.current.query != null && resolveSuggestionType != Type.SEARCH_ENGINE) {
            return Type.SEARCH_ENGINE;
        }
        if (resolveSuggestionType == Type.VPN_ON || resolveSuggestionType == Type.VPN_OFF || resolveSuggestionType == Type.VPN_WARNING || resolveSuggestionType == Type.VPN_BYPASSED || resolveSuggestionType == Type.DATA_SAVINGS_ON) {
            return resolvePageMode(omniState);
        }
        return Type.NONE;
    }

    @Override
    public final Type resolveMode(OmniState omniState) {
        // Under flag 1, flags 4096 and 16384 outrank the display mode; display mode ordinals 0 and
        // 2 both map to SEARCH_ENGINE, and any other ordinal falls through to the checks below.
        if (omniState.hasFlag(1)) {
            if (omniState.hasFlag(4096)) {
                return Type.AUTO_COMPLETION;
            }
            if (omniState.hasFlag(16384)) {
                return Type.NAVIGATED_SUGGESTION;
            }
            int modeOrdinal = omniState.displayMode.ordinal();
            if (modeOrdinal == 0) {
                return Type.SEARCH_ENGINE;
            }
            if (modeOrdinal == 1) {
                return Type.WEB;
            }
            if (modeOrdinal == 2) {
                return Type.SEARCH_ENGINE;
            }
            if (modeOrdinal == 3) {
                return Type.YAT;
            }
        }
        // Past flag 1, VPN outranks data savings, which outranks search and offline pages;
        // compression counts only on pages that are not internal.
        if (isVpnOn(omniState)) {
            return resolveVpnMode(omniState);
        }
        boolean compressionEnabled = (omniState.current.isInternalPage || !this.settings.getCompression()) ? false : true;
        if (compressionEnabled) {
            return Type.DATA_SAVINGS_ON;
        }
        if (omniState.current.query != null || omniState.hasFlag(256)) {
            return Type.SEARCH_ENGINE;
        }
        if (omniState.current.isOfflinePage) {
            return Type.OFFLINE_PAGE;
        }
        return Type.NONE;
    }

    @Override
    public final Mode resolveTrailingState(OmniState omniState, int blankQueryCount) {
        boolean isEnabled = isEnabled();
        // Flag 1024, or flags 32 and 16 together, give DEFAULT_MODE here; only flag 64 without
        // isEnabled reaches resolveAltMode, and flag 1 states lacking flag 256 or isEnabled go to
        // resolveFallback.
        if (omniState.hasFlag(1)) {
            if (isEnabled && omniState.hasFlag(256)) {
                return DEFAULT_MODE;
            }
            return resolveFallback(omniState);
        } else if (omniState.hasFlag(1024) || (omniState.hasFlag(32) && omniState.hasFlag(16))) {
            return DEFAULT_MODE;
        } else {
            if (omniState.hasFlag(64) && !isEnabled) {
                return resolveAltMode();
            }
            return DEFAULT_MODE;
        }
    }

    @Override
    public final Type resolveEmptyMode(OmniState omniState) {
        // Any primary type from resolveMode makes this NONE, so a page button is offered only when
        // there is no primary one.
        if (resolveMode(omniState) != Type.NONE) {
            return Type.NONE;
        }
        return resolvePageMode(omniState);
    }

    /** Tells whether search is blocked for a state. */
    public interface OmniBoxStateHelper {
        boolean isBlocked(OmniState state);
    }
}
