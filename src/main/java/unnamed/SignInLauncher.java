package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts a sign-in (sync paused): the sign-in portal is shown on the activity of the context, and
 * onDone runs once the portal has answered. Without an activity nothing is shown.
 */
public final class SignInLauncher {
    private SignInLauncher() {
    }

    public static void launch(Context context, SignInSource source, Runnable onDone) {
        FragmentActivity activity = null;
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (onDone != null) {
            fragmentManager.setFragmentResultListener(SyncAuthPortal.REQUEST_KEY, activity, (key, result) -> {
                fragmentManager.clearFragmentResultListener(SyncAuthPortal.REQUEST_KEY);
                onDone.run();
            });
        }
        SyncAuthPortal.show(fragmentManager, true, true);
    }
}
