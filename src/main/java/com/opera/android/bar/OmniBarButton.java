package com.opera.android.bar;

/** The buttons the omnibox can show. */
public final class OmniBarButton {
    private OmniBarButton() {
    }

    /** What a button shows and does; NONE is an empty slot. */
    public enum Type {
        NONE,
        SEARCH_ENGINE,
        WEB,
        YAT,
        AUTO_COMPLETION,
        NAVIGATED_SUGGESTION,
        VPN_ON,
        VPN_OFF,
        VPN_WARNING,
        VPN_BYPASSED,
        DATA_SAVINGS_ON,
        OFFLINE_PAGE,
        CONNECTION_SECURE,
        CONNECTION_UNKNOWN,
        CONNECTION_INSECURE,
        PAGE_MENU,
        RELOAD,
        STOP_LOADING,
        CLEAR
    }
}
