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
}
