/*
 * Maps an OmniState to the icon type of the appbar's mode button, and derives a narrower type for
 * the search-side button from it. resolveModeWithSearch calls resolveMode and then remaps its
 * answer, so both read the same flags and the current page's query, offline and internal fields.
 * resolveEmptyMode always yields NONE.
 */
package com.opera.android.bar;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;

public abstract class AppbarModeResolverBase extends OmniBarButtonResolver {

    public AppbarModeResolverBase(OmniBoxRoot root, VpnController vpn, androidx.lifecycle.Lifecycle lifecycle,
                           SearchEngineManager searchEngines, SettingsManager settingsManager,
                           BrowserActivity.ButtonListener searchManager) {
        super(root, vpn, lifecycle, searchEngines, settingsManager, searchManager);
    }

    @Override
    public final OmniBarButton.Type resolveModeWithSearch(OmniBoxController.OmniState state) {
        if (state.hasFlag(1L)) {
            return OmniBarButton.Type.NONE;
        }
        OmniBarButton.Type mode = resolveMode(state);
        // A pending query forces the search engine type over any other mode. When resolveMode
        // already returned SEARCH_ENGINE, this test fails, and the method ends with NONE.
        if (state.current.query != null && mode != OmniBarButton.Type.SEARCH_ENGINE) {
            return OmniBarButton.Type.SEARCH_ENGINE;
        }
        // VPN and data-savings types are swapped for the plain page type. Every other type becomes
        // NONE.
        if (mode == OmniBarButton.Type.VPN_ON || mode == OmniBarButton.Type.VPN_OFF
                || mode == OmniBarButton.Type.VPN_WARNING
                || mode == OmniBarButton.Type.VPN_BYPASSED || mode == OmniBarButton.Type.DATA_SAVINGS_ON) {
            return OmniBarButtonResolver.resolvePageMode(state);
        }
        return OmniBarButton.Type.NONE;
    }

    @Override
    public final OmniBarButton.Type resolveMode(OmniBoxController.OmniState state) {
        if (state.hasFlag(1L)) {
            // Flag 4096 is tested before 16384, so when both are set the auto-completion type
            // wins.
            if (state.hasFlag(4096L)) {
                return OmniBarButton.Type.AUTO_COMPLETION;
            } else if (state.hasFlag(16384L)) {
                return OmniBarButton.Type.NAVIGATED_SUGGESTION;
            }
            // Ordinals 0 and 2 share the search engine type. Any ordinal outside 0 to 3 leaves the
            // switch and falls through to the VPN and page checks below.
            switch (state.displayMode.ordinal()) {
                case 0:
                case 2:
                    return OmniBarButton.Type.SEARCH_ENGINE;
                case 1:
                    return OmniBarButton.Type.WEB;
                case 3:
                    return OmniBarButton.Type.YAT;
            }
        }
        // VPN state outranks data savings, queries and offline pages.
        if (isVpnOn(state)) {
            return resolveVpnMode(state);
        }
        // Internal pages never report data savings, whatever the compression setting.
        boolean dataSavingsOn = !state.current.isInternalPage && settings.getCompression();
        if (dataSavingsOn) {
            return OmniBarButton.Type.DATA_SAVINGS_ON;
        }
        // A query or flag 256 outranks the offline-page type; only when both are absent and the
        // page is not offline does the plain page type apply.
        if (state.current.query != null || state.hasFlag(256L)) {
            return OmniBarButton.Type.SEARCH_ENGINE;
        } else if (state.current.isOfflinePage) {
            return OmniBarButton.Type.OFFLINE_PAGE;
        } else {
            return OmniBarButtonResolver.resolvePageMode(state);
        }
    }

    @Override
    public final OmniBarButton.Type resolveEmptyMode(OmniBoxController.OmniState state) {
        return OmniBarButton.Type.NONE;
    }
}
