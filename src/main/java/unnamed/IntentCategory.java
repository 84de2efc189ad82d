package unnamed;

/** What an intent that started or resumed the app asked for, as the launch report names it. */
public enum IntentCategory {
    NONE,
    NOTIFICATION,
    NEW_TAB,
    SEARCH,
    SEARCH_WIDGET,
    VOICE_SEARCH,
    QR_SCAN_WIDGET,
    NEW_PRIVATE_TAB,
    VIEW,
    NEWS,
    QR_SCAN,
    WALLET,
    DOWNLOADS,
    MEDIA_PLAYER,
    ACTIVATE_TAB,
    MANAGE_SPACE,
    VPN_WIDGET,
    VPN_OFA,
    SERVICE_TAB,
    PROCESS_TEXT,
    INSERT,
    WEB_SEARCH,
    SITE_SETTINGS,
    NFC,
    OTHER
}
