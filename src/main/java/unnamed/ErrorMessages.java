package unnamed;

import android.content.Context;

/**
 * Messages for the connection dialogs, and the format of the range check's failure.
 */
public final class ErrorMessages {
    /** Format of the failure when a range's lower endpoint lies above its upper endpoint. */
    public static final String LOWER_ENDPOINT_ABOVE_UPPER_ENDPOINT =
            "lower endpoint ({0}) must be less than or equal to upper endpoint ({1})";

    private ErrorMessages() {
    }

    /**
     * The message shown for a connection error code: 18 (services updating) names the app; any
     * other code gets the library's unknown-issue text.
     */
    public static String getMessage(Context context, int errorCode) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (errorCode == 18) {
            return context.getString(com.google.android.gms.base.R.string.common_google_play_services_updating_text, appName);
        }
        return context.getString(com.google.android.gms.base.R.string.common_google_play_services_unknown_issue, appName);
    }
}
