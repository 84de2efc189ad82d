package com.opera.android.bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.browser.operb.R;

import java.util.EnumMap;

import unnamed.SearchEngineManager;
import unnamed.SuggestionProvider2;

/**
 * The state of each omnibox button type: what it shows and what a click does. The search
 * engine button shows the current engine's icon; the navigated suggestion button shows the icon
 * of the suggestion navigated to, or the fallback icon.
 */
public final class ButtonManager {
    public final EnumMap<OmniBarButton.Type, ButtonState> buttons = new EnumMap<>(OmniBarButton.Type.class);
    /** The view whose theme the icons are tinted for. */
    public final View host;
    public final SearchEngineManager searchEngines;
    public final Drawable fallbackIcon;

    public ButtonManager(View host, SearchEngineManager searchEngines) {
        this.host = host;
        this.searchEngines = searchEngines;
        Context context = host.getContext();
        fallbackIcon = AppCompatResources.getDrawable(context, R.drawable.ic_material_search);
        int tint = R.attr.omniboxIconTint;
        add(new ButtonState(OmniBarButton.Type.NONE, ButtonState.Action.NONE, 0, 0, 0, 0, 0));
        add(new ButtonState(OmniBarButton.Type.SEARCH_ENGINE, ButtonState.Action.EDIT_SEARCH, 0,
                R.string.omnibox_search_engine_button, R.string.omnibox_search_engine_button, 0, 0));
        add(new ButtonState(OmniBarButton.Type.WEB, ButtonState.Action.EDIT_WEB,
                R.drawable.ic_material_web3_network, R.string.omnibox_web_button, 0, 0, tint));
        add(new ButtonState(OmniBarButton.Type.YAT, ButtonState.Action.EDIT_YAT,
                R.drawable.ic_material_web3_network, R.string.omnibox_web_button, 0, 0, tint));
        add(new ButtonState(OmniBarButton.Type.AUTO_COMPLETION, ButtonState.Action.EDIT_AUTO_COMPLETION,
                R.drawable.ic_material_arrow_forward_16dp, R.string.omnibox_suggestion_button, 0, 0, tint));
        add(new ButtonState(OmniBarButton.Type.NAVIGATED_SUGGESTION, ButtonState.Action.SUGGESTION,
                0, R.string.omnibox_suggestion_button, 0, 0, tint));
        add(new ButtonState(OmniBarButton.Type.VPN_ON, ButtonState.Action.VPN_ON,
                R.drawable.ic_material_vpn_on, R.string.omnibox_vpn_button, R.string.omnibox_vpn_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.VPN_OFF, ButtonState.Action.VPN_OFF,
                R.drawable.ic_material_vpn_off, R.string.omnibox_vpn_button, R.string.omnibox_vpn_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.VPN_WARNING, ButtonState.Action.VPN_WARNING,
                R.drawable.ic_material_vpn_off, R.string.omnibox_vpn_button, R.string.omnibox_vpn_button, 0,
                R.attr.warningColor));
        add(new ButtonState(OmniBarButton.Type.VPN_BYPASSED, ButtonState.Action.VPN_BYPASSED,
                R.drawable.ic_material_vpn_off, R.string.omnibox_vpn_button, R.string.omnibox_vpn_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.DATA_SAVINGS_ON, ButtonState.Action.DATA_SAVINGS,
                R.drawable.ic_material_data_savings_on, R.string.settings_data_savings_button,
                R.string.settings_data_savings_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.OFFLINE_PAGE, ButtonState.Action.OFFLINE_PAGE,
                R.drawable.ic_material_offline_pages, R.string.omnibox_offline_page_button,
                R.string.omnibox_offline_page_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.CONNECTION_SECURE, ButtonState.Action.SECURITY_INFO,
                R.drawable.ic_material_padlock, R.string.omnibox_site_info_button,
                R.string.omnibox_site_info_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.CONNECTION_UNKNOWN, ButtonState.Action.SECURITY_INFO,
                R.drawable.ic_material_info, R.string.omnibox_site_info_button,
                R.string.omnibox_site_info_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.CONNECTION_INSECURE, ButtonState.Action.SECURITY_WARNING,
                R.drawable.ic_material_privacy_protection_insecure, R.string.omnibox_site_info_button,
                R.string.omnibox_site_info_button, 0, R.attr.warningColor));
        add(new ButtonState(OmniBarButton.Type.PAGE_MENU, ButtonState.Action.PAGE_MENU,
                R.drawable.omnibox_page_menu, R.string.omnibox_page_menu_button, R.string.omnibox_page_menu_button,
                0, tint));
        add(new ButtonState(OmniBarButton.Type.RELOAD, ButtonState.Action.RELOAD,
                R.drawable.ic_material_refresh, R.string.tooltip_reload_button, R.string.tooltip_reload_button,
                0, tint));
        add(new ButtonState(OmniBarButton.Type.STOP_LOADING, ButtonState.Action.STOP,
                R.drawable.ic_material_close, R.string.tooltip_stop_button, R.string.tooltip_stop_button, 0, tint));
        add(new ButtonState(OmniBarButton.Type.CLEAR, ButtonState.Action.CLEAR,
                R.drawable.ic_material_close_18dp, R.string.omnibox_clear_button, R.string.omnibox_clear_button,
                0, tint));
        ButtonState searchEngine = buttons.get(OmniBarButton.Type.SEARCH_ENGINE);
        searchEngine.tintMode = ButtonState.TINT_NONE;
        searchEngine.icon = getSearchEngineIcon();
        searchEngine.apply(host);
        setIcon(null);
    }

    private void add(ButtonState state) {
        buttons.put(state.type, state);
        state.refresh(host);
    }

    /** The icon of the current search engine, or the search icon when it has none. */
    public Drawable getSearchEngineIcon() {
        SuggestionProvider2 engine = searchEngines.getState();
        Bitmap bitmap = engine != null ? engine.getIcon() : null;
        if (bitmap == null) {
            return AppCompatResources.getDrawable(host.getContext(), R.drawable.ic_material_search);
        }
        return new BitmapDrawable(host.getResources(), bitmap);
    }

    /** Shows icon on the navigated suggestion button, the fallback icon when it is null. */
    public void setIcon(Drawable icon) {
        ButtonState state = buttons.get(OmniBarButton.Type.NAVIGATED_SUGGESTION);
        state.tintMode = icon == null ? ButtonState.TINT_THEME : ButtonState.TINT_NONE;
        state.icon = icon != null ? icon : fallbackIcon.getConstantState().newDrawable().mutate();
        state.apply(host);
    }
}
