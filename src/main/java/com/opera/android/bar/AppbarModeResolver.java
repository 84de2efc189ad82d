/*
 * Picks the left and right omnibar button actions for the appbar layout from the OmniState bit
 * flags and from whether text is typed. Both sides branch first on flag 1, then on flags 64, 32
 * and 16, and the indexed slot at resolveActionAt never offers an action.
 */
package com.opera.android.bar;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.ByteStringUtils;
import unnamed.SearchEngineManager;

public final class AppbarModeResolver extends AppbarModeResolverBase {

    public AppbarModeResolver(OmniBoxRoot bar, VpnController vpn, androidx.lifecycle.Lifecycle lifecycle,
                              SearchEngineManager searchEngines, SettingsManager settingsManager,
                              BrowserActivity.ButtonListener searchManager) {
        super(bar, vpn, lifecycle, searchEngines, settingsManager, searchManager);
    }

    @Override
    public final OmniBarButtonResolver.Action resolveLeftAction(OmniBoxController.OmniState state) {
        boolean hasTypedText = hasText();
        // With flag 1 set, the left slot shows the editing action only when text is typed and flag
        // 256 is also set; in every other case it stays empty.
        if (state.hasFlag(1L)) {
            if (hasTypedText && state.hasFlag(256L)) {
                return EDITING_ACTION;
            }
            return NO_ACTION;
        } else if (!state.hasFlag(64L)) {
            OmniBarButtonResolver.Action action = resolvePageAction(state);
            if (action.type != OmniBarButton.Type.STOP_LOADING && action.type != OmniBarButton.Type.RELOAD) {
                return action;
            }
        }
        return NO_ACTION;
    }

    @Override
    public final OmniBarButtonResolver.Action resolveRightAction(OmniBoxController.OmniState state) {
        boolean hasTypedText = hasText();
        if (state.hasFlag(1L)) {
            // While flag 1 is set, typed text plus flag 256 yields the clear action; otherwise the
            // choice goes to resolveEditingAction.
            return hasTypedText && state.hasFlag(256L)
                    ? CLEAR_ACTION : resolveEditingAction(state);
        }
        // Flags 32 and 16 must both be set, and this check comes before the page action.
        if (state.hasFlag(32L)
                && state.hasFlag(16L)) {
            return ALTERNATE_ACTION;
        }
        if (!state.hasFlag(64L)) {
            return PAGE_ACTION;
        }
        // Reached only with flag 1 clear and flag 64 set.
        return ByteStringUtils.canShowAction(root) ? CLEAR_ACTION : NO_ACTION;
    }

    @Override
    public final OmniBarButtonResolver.Action resolveActionAt(OmniBoxController.OmniState state, int index) {
        return NO_ACTION;
    }
}
