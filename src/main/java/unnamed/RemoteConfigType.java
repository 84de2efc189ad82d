/*
 * Kinds of remote configuration, each paired with a numeric code and a boolean flag named
 * sensitive. Codes rise in declaration order but leave gaps, so a constant's ordinal is not its
 * code: SEARCH_ENGINE has ordinal 0 but code 2, and ADBLOCK_EASYLIST has ordinal 8 but code 58.
 */
package unnamed;

public enum RemoteConfigType {
    SEARCH_ENGINE(
        false,
        2
    ),
    SUGGEST_ENABLED_DEFAULT_SEARCH_ENGINE(
        false,
        18
    ),
    CLIENT_NETWORK_PROBE_INSTRUCTIONS(
        false,
        37
    ),
    THIRD_PARTY_TOOLS_CONFIGURATIONS(
        true,
        43
    ),
    AB_TESTING(
        true,
        50
    ),
    SUGGESTED_UI_LANGUAGES(
        true,
        51
    ),
    FOR_YOUR_INFORMATION(
        true,
        54
    ),
    PAGE_LOAD_STATISTICS_DOMAIN_MAP(
        true,
        56
    ),
    ADBLOCK_EASYLIST(
        false,
        58
    ),
    OFA_FEATURES(
        true,
        59
    ),
    UPDATE_INFO(
        true,
        60
    ),
    WEBVIEW_BLACKLIST(
        true,
        61
    ),
    CLIENT_DRIVEN_REQUEST_LOGGING(
        true,
        63
    ),
    ADS_V3_CONFIGS(
        true,
        66
    ),
    OFA_OPERATOR_FEATURES(
        true,
        67
    ),
    OMNIBAR_SUGGESTION_SETTINGS(
        true,
        69
    ),
    WALLET_SETTINGS(
        true,
        70
    ),
    VPN_SETTINGS(
        true,
        72
    ),
    INAPP_DOMAIN_MAP(
        true,
        77
    ),
    SITE_JS(
        false,
        78
    ),
    ACCEPTABLE_ADS(
            false,
            82
    ),
    COOKIE_DIALOG_BLOCKING_RULES(false, 83),
    SUGGESTED_SITES(true, 85),
    ONBOARDING_SETTINGS(true, 87),
    PARTNER_SITES(false, 88),
    SERVICE_CREDENTIALS(true, 90),
    TRACKER_BLOCKER(false, 91),
    LOCALIZED_STRINGS(true, 92),
    PREMIUM_SETTINGS(true, 93),
    INTEREST_SCORING_KEYWORDS(true, 94),
    WEB_PAGE_TRANSLATION_SETTINGS(true, 95),
    LIVE_SCORE_SPONSORED_CONTENT(true, 97),
    CONFIG_BUNDLE(true, 98);

    /**
     * Unique across the 33 constants; unlike the ordinal, it does not shift when constants are
     * added or reordered.
     */
    public final int code;
    public final boolean sensitive;

    /**
     * The arguments come as (sensitive, code), the reverse of the field order, so new constants
     * must list the flag first.
     */
    RemoteConfigType(boolean sensitive, int code) {
        this.code = code;
        this.sensitive = sensitive;
    }
}
