package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The names of the in-app update install error codes, and their anchors in the reference docs. */
public final class InstallErrorCodes {
    public static final Map<Integer, String> codeNames = new HashMap<>();
    public static final Map<Integer, String> codeAnchors = new HashMap<>();

    static {
        add(0, "NO_ERROR");
        add(1, "NO_ERROR_PARTIALLY_ALLOWED");
        add(-2, "ERROR_UNKNOWN");
        add(-3, "ERROR_API_NOT_AVAILABLE");
        add(-4, "ERROR_INVALID_REQUEST");
        add(-5, "ERROR_INSTALL_UNAVAILABLE");
        add(-6, "ERROR_INSTALL_NOT_ALLOWED");
        add(-7, "ERROR_DOWNLOAD_NOT_PRESENT");
        add(-8, "ERROR_INSTALL_IN_PROGRESS");
        add(-9, "ERROR_PLAY_STORE_NOT_FOUND");
        add(-10, "ERROR_APP_NOT_OWNED");
        add(-100, "ERROR_INTERNAL_ERROR");
    }

    private InstallErrorCodes() {
    }

    private static void add(int code, String name) {
        codeNames.put(code, name);
        codeAnchors.put(code, name);
    }
}
