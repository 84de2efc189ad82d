/*
 * Picks the icon, search and trailing modes of the omnibox from the flags of an OmniState, with
 * the base class supplying the mode constants, isEnabled and the fallback resolvers.
 */
package com.opera.android.bar;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBoxController.OmniState;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;
import unnamed.ByteStringUtils;

public final class BasicOmniBoxState extends AppbarModeResolverBase {

    public BasicOmniBoxState(OmniBoxRoot root, VpnController vpnController, androidx.lifecycle.Lifecycle lifecycle, SearchEngineManager searchEngines, SettingsManager settingsManager, BrowserActivity.ButtonListener browserNavigation) {
        super(root, vpnController, lifecycle, searchEngines, settingsManager, browserNavigation);
    }

    @Override
    public final Mode resolveIconState(OmniState omniState) {
        // Both this and the search resolver need flag 1, flag 256 and isEnabled together; any one
        // missing gives DEFAULT_MODE.
        if (omniState.hasFlag(1) && isEnabled() && omniState.hasFlag(256)) {
            return SEARCH_MODE;
        }
        return DEFAULT_MODE;
    }

    @Override
    public final Mode resolveSearchState(OmniState omniState) {
        return (!omniState.hasFlag(1) || !isEnabled() || !omniState.hasFlag(256)) ? DEFAULT_MODE : LOCAL_MODE;
    }

    @Override
    public final Mode resolveTrailingState(OmniState omniState, int blankQueryCount) {
        // Checks run in a fixed order, so flag 1 outranks flag 1024 and both outrank the bypass
        // test; with flag 1 set, a state lacking flag 256 or isEnabled goes to resolveFallback.
        if (omniState.hasFlag(1)) {
            if (isEnabled() && omniState.hasFlag(256)) {
                return DEFAULT_MODE;
            }
            return resolveFallback(omniState);
        } else if (omniState.hasFlag(1024)) {
            return OFFLINE_MODE;
        } else {
            if (!omniState.hasFlag(2) && omniState.hasFlag(32) && omniState.hasFlag(16)) {
                return BYPASS_MODE;
            }
            if (omniState.hasFlag(64)) {
                return ByteStringUtils.isSupported(this.root) ? LOCAL_MODE : DEFAULT_MODE;
            } else {
                // A blank query count of 2 or more with flag 65536 returns DEFAULT_MODE before
                // resolveDefault is consulted; a count of 1 falls through.
                if (blankQueryCount >= 2 && omniState.hasFlag(65536)) {
                    return DEFAULT_MODE;
                }
                return resolveDefault(omniState);
            }
        }
    }
}
