package unnamed;

import android.content.Intent;

import java.util.HashMap;

/**
 * The social sign-in's activity-result callbacks by request code: a registry's own ones
 * (FacebookLoginHandler's) and the shared static ones, guarded by the Companion object.
 */
public final class FacebookCallbackRegistry {
    /** Takes the result of the activity started under its request code. */
    public interface ResultCallback {
        boolean onActivityResult(Intent data, int resultCode);
    }

    /** The lock of staticCallbacks. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /** The callbacks shared by every registry; read and written under Companion. */
    public static final HashMap<Integer, ResultCallback> staticCallbacks = new HashMap<>();

    /** This registry's callbacks; looked up before the static ones. */
    public final HashMap<Integer, ResultCallback> callbacks = new HashMap<>();

    /** The kinds of activity the sign-in starts, each with its own request code. */
    public enum RequestCodeKind {
        Login(0);

        /** The first request code of the sign-in's activities. */
        public static final int BASE_REQUEST_CODE = 0xA000;

        public final int offset;

        RequestCodeKind(int offset) {
            this.offset = offset;
        }

        public final int toRequestCode() {
            return BASE_REQUEST_CODE + offset;
        }
    }
}
