package unnamed;

import android.content.Context;

/**
 * What {@link NetworkSetup} is made from. Declared apart so that the application can set these
 * before NetworkSetup makes its objects from them.
 */
public class NetworkSetupBase {
    public static Context appContext;
    /** Makes the user agent string. */
    public static ActivityWrapper<?> clientSettings;
}
