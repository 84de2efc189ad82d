package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.browser.operb.R;
import com.opera.android.sync.SyncStateManager;

import java.util.function.Supplier;

/**
 * The onboarding screens' navigation: the stack of onboarding fragments shown in the activity's
 * fragment container, and whether back may step down it.
 */
public final class OnboardingNavigator {
    public final FragmentStack fragmentStack;
    public boolean backNavigationEnabled = true;

    /** Starts the stack with its first screen. */
    public OnboardingNavigator(FragmentActivity activity, Fragment first) {
        this.fragmentStack = newStack(activity);
        fragmentStack.fragments.push(first);
        fragmentStack.commit(fragmentStack.fragmentManager.beginTransaction()
                .add(fragmentStack.containerId, first));
    }

    /**
     * Rebuilds the stack after the activity was recreated: the fragment manager has restored the
     * screens (saved as f1, f2, ... from the top down), and the ones in the container, in the order
     * they were added, form the stack again.
     */
    public OnboardingNavigator(FragmentActivity activity, Bundle state) {
        this.fragmentStack = newStack(activity);
        int saved = 0;
        while (state.containsKey("f" + (saved + 1))) {
            saved++;
        }
        for (Fragment fragment : fragmentStack.fragmentManager.getFragments()) {
            if (fragmentStack.fragments.size() == saved) {
                break;
            }
            if (fragment.getId() == fragmentStack.containerId) {
                fragmentStack.fragments.push(fragment);
            }
        }
    }

    private static FragmentStack newStack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        View container = activity.findViewById(R.id.fragment_container);
        return new FragmentStack(fragmentManager, container);
    }

    /** Shows the account portal: sign in when signIn, else sign up (SyncAuthPortal.show). */
    public static void show(FragmentManager fragmentManager, boolean signIn, boolean syncPortal) {
        SyncAuthPortal.show(fragmentManager, signIn, syncPortal);
    }

    /**
     * Opens the sign-up portal so the user adds an email to the account; onDone (may be null) runs
     * once the portal has answered.
     */
    public static void launchAddEmail(FragmentManager fragmentManager, AccountManager2 account, Runnable onDone, boolean syncPortal) {
        whenAnswered(fragmentManager, onDone);
        SyncAuthPortal.show(fragmentManager, false, syncPortal);
    }

    /** The same flow as {@link #launchAddEmail}. */
    public static void showEmailSignup(FragmentManager fragmentManager, AccountManager2 account, Runnable onDone, boolean syncPortal) {
        launchAddEmail(fragmentManager, account, onDone, syncPortal);
    }

    /**
     * Signs the user in again (sync paused): the sign-in portal is shown on the activity of
     * context; onDone runs once the portal has answered. Without an activity nothing is shown.
     */
    public static void launchSignIn(Context context, SyncStateManager sync, Runnable onDone) {
        FragmentActivity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        whenAnswered(fragmentManager, onDone);
        SyncAuthPortal.show(fragmentManager, true, true);
    }

    /** Starts the sync onboarding: the sign-in portal on the fragment manager supplied, if any. */
    public static void start(Context context, SyncStateManager sync, Supplier<FragmentManager> fragmentManager) {
        FragmentManager manager = fragmentManager.get();
        if (manager != null) {
            SyncAuthPortal.show(manager, true, true);
        }
    }

    /** Opens the sync portal on the activity of context (signIn: sign in, else sign up). */
    public static void openSync(Context context, boolean signIn, boolean syncPortal) {
        FragmentActivity activity = activityOf(context);
        if (activity != null) {
            SyncAuthPortal.show(activity.getSupportFragmentManager(), signIn, syncPortal);
        }
    }

    private static void whenAnswered(FragmentManager fragmentManager, Runnable onDone) {
        if (onDone == null) {
            return;
        }
        fragmentManager.setFragmentResultListener(SyncAuthPortal.REQUEST_KEY, ProcessLifecycleOwner.get(),
                (key, result) -> {
                    fragmentManager.clearFragmentResultListener(SyncAuthPortal.REQUEST_KEY);
                    onDone.run();
                });
    }

    private static FragmentActivity activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
