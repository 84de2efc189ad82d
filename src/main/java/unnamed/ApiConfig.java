package unnamed;

/** The sign-in SDK's API settings. */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** What dialog paths start with (before "/dialog/"); none. */
    public static String getPathPrefix() {
        return "";
    }
}
