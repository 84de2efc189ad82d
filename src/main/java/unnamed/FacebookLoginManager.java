package unnamed;

import com.melritra.login.DefaultAudience;
import com.melritra.login.LoginBehavior;
import com.melritra.login.LoginTargetApp;

/**
 * The social sign-in's manager: one instance (made under Companion by FacebookLoginHandler), with
 * the way, audience, auth type and target app of the sign-ins it starts.
 */
public final class FacebookLoginManager {
    public static final Companion Companion = new Companion();

    /** The one manager; null until the first sign-in makes it. */
    public static volatile FacebookLoginManager instance;

    public LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    public DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    /** The auth type sent with the request; none by default. */
    public String authType;
    public LoginTargetApp loginTargetApp = LoginTargetApp.FACEBOOK;

    public static final class Companion {
        /** Publish and manage permissions: a read sign-in must not ask for them. */
        public final boolean isPublishPermission(String permission) {
            return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
        }
    }

    /** Makes the sign-in's event logger once, for the application. */
    public static final class LoggerHolder {
        public static final LoggerHolder INSTANCE = new LoggerHolder();
        public LoginEventLogger logger;

        public final synchronized LoginEventLogger getLogger(android.content.Context context) {
            if (context == null) {
                return null;
            }
            if (logger == null) {
                logger = new LoginEventLogger(context.getApplicationContext());
            }
            return logger;
        }
    }

    /** Logs the end of a sign-in (its result, values and error) under the request's auth id. */
    public static void logCompleteLogin(android.content.Context context, com.melritra.login.LoginClient.Result.a result, java.util.Map<String, String> values, Exception error, boolean isLoggingOut, com.melritra.login.LoginClient.Request request) {
        LoginEventLogger logger = LoggerHolder.INSTANCE.getLogger(context);
        if (logger == null || request == null || Logger3.isDisabled(logger)) {
            return;
        }
        try {
            android.os.Bundle bundle = LoginEventLogger.Companion.newAuthBundle(request.authId);
            if (result != null) {
                bundle.putString("2_result", result.name().toLowerCase(java.util.Locale.ROOT));
            }
            if (error != null && error.getMessage() != null) {
                bundle.putString("5_error_message", error.getMessage());
            }
            org.json.JSONObject extras = values != null && !values.isEmpty() ? new org.json.JSONObject(values) : null;
            if (isLoggingOut) {
                if (extras == null) {
                    extras = new org.json.JSONObject();
                }
                extras.put("try_login_activity", "1");
            }
            if (extras != null) {
                bundle.putString("6_extras", extras.toString());
            }
            logger.eventLogger.log(bundle, request.n ? "foa_mobile_login_complete" : "fb_mobile_login_complete");
        } catch (Throwable th) {
            Logger3.handle(logger, th);
        }
    }
}
