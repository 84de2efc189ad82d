/*
 * Maps numeric ad error codes to named categories with a readable message. A constant holds either
 * one code in code or a group in codes, depending on which constructor built it. fromCode scans
 * the constants in declaration order and returns the first one whose group or single code matches,
 * or UNKNOWN when nothing matches.
 */
package unnamed;

public enum AdErrorCode {
    /**
     * Built with the group constructor: all seven codes map here, and code stays at its default of
     * 0.
     */
    NO_SUITABLE_AD("no suitable ad", new int[]{-1, -104, -105, -106, -107, -116, -117}),

    INVALID_PARAMETER(-2, "invalid parameter"),

    NO_PRIVILEGE(-4, "no privilege"),

    FORCE_STOPPED(-5, "ad or material force stopped"),

    BUNDLE_BLOCKED(-12, "bundle is blocked"),

    INVALID_PLACEMENT_KEY(-100, "invalid placement key"),

    FAILED_TO_GET_PLACEMENT_INFO("failed to get placement info", new int[]{-101, -103}),

    PLACEMENT_IS_OFFLINE(-102, "placement is offline"),

    INVALID_JSON_FORMAT(-108, "invalid json format"),

    MEDIUM_ERROR("medium error", new int[]{-109, -110, -111}),

    PUBLISHER_ERROR("publisher error", new int[]{-112, -113, -120, -121}),

    BUNDLE_NOT_MATCH(-114, "bundle id is not match"),

    EMPTY_ARTICLE_INFO("empty article info", new int[]{-118, -119}),

    VAST_FAILED_TO_DOWNLOAD_VIDEO(-200, "failed to download video of interstitial"),

    VAST_PLAYBACK_ERROR(-201, "internal vast error from IMA SDK"),

    VAST_IGNORE_SKIPPABLE_AD(-202, "ignore skippable ad"),

    INTERNAL_ERROR(-300, "internal error"),

    NETWORK_ERROR(-400, "network error"),

    UNKNOWN(-1000, "pinkypieunknownpinkypie");

    /**
     * Left at 0 for group-built constants, so fromCode(0) returns NO_SUITABLE_AD, the first
     * constant scanned.
     */
    public int code;
    /**
     * Null for single-code constants; fromCode checks for null and for length before it loops.
     */
    public int[] codes;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    AdErrorCode(String message, int[] codes) {
        this.codes = codes;
        this.message = message;
    }

    /**
     * Example: fromCode(-110) finds no match in NO_SUITABLE_AD or the other constants before
     * MEDIUM_ERROR, whose group contains -110, so it returns MEDIUM_ERROR. fromCode(-3) matches
     * nothing and returns UNKNOWN.
     */
    public static AdErrorCode fromCode(int code) {
        for (AdErrorCode adErrorCode : AdErrorCode.values()) {
            if (adErrorCode.codes != null && adErrorCode.codes.length > 0) {
                for (int adErrorCodeInt = 0; adErrorCodeInt < adErrorCode.codes.length; adErrorCodeInt++) {
                    if (adErrorCode.codes[adErrorCodeInt] == code) {
                        return adErrorCode;
                    }
                }
            }
            if (adErrorCode.code == code) {
                return adErrorCode;
            }
        }
        return UNKNOWN;
    }
}
