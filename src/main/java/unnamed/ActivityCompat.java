/*
 * Static helpers that route Activity calls through small holder classes. requireViewByIdCompat
 * uses the platform requireViewById on API 28 and later. Below that it falls back to findViewById
 * and turns a null result into an IllegalArgumentException, so both paths fail the same way. The
 * nested Impl classes hold no state, and each method passes its arguments unchanged to the
 * Activity method of the same name.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public final class ActivityCompat extends ContextDrawables {
    public static final int NONE = 0;

    public interface OnElementsReadyListener {
        void onElementsReady();
    }

    /**
     * The cast to T is unchecked. If the found view is not the type the caller expects, the
     * ClassCastException is thrown at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T requireViewByIdCompat(Activity activity, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (T) Api28Impl.requireViewById(activity, id);
        }
        T view = (T) activity.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
    }

    public static final class Api23Impl {
        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        /**
         * The argument is typed Object and cast here, so passing anything other than a
         * SharedElementCallback.OnSharedElementsReadyListener throws ClassCastException.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }
    }

    public static final class Api21Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle bundle) {
            activity.startActivityForResult(intent, requestCode, bundle);
        }

        /** @noinspection deprecation*/
        public static void startIntentSenderForResult(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    public static final class Api28Impl {
        public static <T extends View> T requireViewById(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }
}
