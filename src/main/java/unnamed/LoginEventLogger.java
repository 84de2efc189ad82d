package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the social sign-in's steps (start, completion) as named events with a bundle of values,
 * each bundle keyed by the sign-in's auth id (FacebookLoginHandler, FacebookLoginManager).
 */
public final class LoginEventLogger {
    public static final Companion Companion = new Companion();
    /** The package of the social network's own app, whose version goes with each start event. */
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /** The installed social app's version name; null when it is not installed. */
    public final String facebookVersion;
    public final EventSink eventLogger = new EventSink();

    public LoginEventLogger(Context context) {
        String version = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            version = info.versionName;
        } catch (Exception notInstalled) {
            // No app of the social network: the events go without a version.
        }
        this.facebookVersion = version;
    }

    public static final class Companion {
        /** A new bundle for one event of the sign-in with this auth id, stamped with the time. */
        public final Bundle newAuthBundle(String authId) {
            Bundle bundle = new Bundle();
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
            bundle.putString("0_auth_logger_id", authId);
            bundle.putString("3_method", "");
            bundle.putString("2_result", "");
            bundle.putString("5_error_message", "");
            bundle.putString("4_error_code", "");
            bundle.putString("6_extras", "");
            return bundle;
        }
    }

    /** Keeps the logged events (name and values) in the order they came. */
    public static final class EventSink {
        public final List<String> names = new ArrayList<>();
        public final List<Bundle> values = new ArrayList<>();

        public final synchronized void log(Bundle bundle, String name) {
            names.add(name);
            values.add(bundle);
        }
    }
}
