package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.browser.operb.R;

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

    /**
     * Opens the e-mail sign-up for an account that has none yet (the sign-up portal); onDone, when
     * given, runs once the portal has answered.
     */
    public static void launchAddEmail(FragmentManager fragmentManager, AccountManager2 accountManager,
                                      Runnable onDone, boolean syncPortal) {
        if (onDone != null) {
            fragmentManager.setFragmentResultListener(SyncAuthPortal.REQUEST_KEY, ProcessLifecycleOwner.get(),
                    (key, result) -> onDone.run());
        }
        SyncAuthPortal.show(fragmentManager, false, syncPortal);
    }

    /**
     * Starts the sign-in again (sync is paused) in the activity of context; onSignedIn, when
     * given, runs once the portal has answered.
     */
    public static void launchSignIn(Context context, com.opera.android.sync.SyncStateManager syncStateManager,
                                    Runnable onSignedIn) {
        FragmentActivity activity = ViewUtils.unwrapContext(context, FragmentActivity.class);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (onSignedIn != null) {
            fragmentManager.setFragmentResultListener(SyncAuthPortal.REQUEST_KEY, activity,
                    (key, result) -> onSignedIn.run());
        }
        SyncAuthPortal.show(fragmentManager, true, true);
    }

    /**
     * Opens the full onboarding for an account whose setup is not finished (the sign-up portal);
     * onDone, when given, runs once the portal has answered.
     */
    public static void openFull(FragmentActivity activity, AccountManager2 accountManager, Runnable onDone,
                                boolean syncPortal) {
        launchAddEmail(activity.getSupportFragmentManager(), accountManager, onDone, syncPortal);
    }

    /** Opens the default onboarding: the sign-in portal. */
    public static void open(FragmentActivity activity, AccountManager2 accountManager) {
        SyncAuthPortal.show(activity.getSupportFragmentManager(), true, true);
    }

    /** Opens the portal in fragmentManager: sign-in when signIn, else sign-up. */
    public static void navigate(FragmentManager fragmentManager, boolean signIn, boolean syncPortal) {
        SyncAuthPortal.show(fragmentManager, signIn, syncPortal);
    }

    /** The same as navigate (FragmentSheetHost calls it by this name). */
    public static void show(FragmentManager fragmentManager, boolean signIn, boolean syncPortal) {
        navigate(fragmentManager, signIn, syncPortal);
    }

    /**
     * Opens the account's finish setup page in fragmentManager (the "Finish setup" button of the
     * account's onboarding); onDone, when given, runs once the page has answered.
     */
    public static void open(FragmentManager fragmentManager, AccountManager2 accountManager, Runnable onDone,
                            boolean syncPortal) {
        if (onDone != null) {
            fragmentManager.setFragmentResultListener(SyncAuthPortal.REQUEST_KEY, ProcessLifecycleOwner.get(),
                    (key, result) -> onDone.run());
        }
        SyncAuthPortal.showPage(fragmentManager, com.opera.android.account.auth.FinishAccountSetupAuthActivity.class);
    }

    /** Fragment result key under which the onboarding screens ask their host to lock or unlock paging. */
    public static final String SWIPE_REQUEST_KEY = "onboarding_swipe";

    /**
     * Tells the onboarding host in fragmentManager whether the user may page between screens by
     * swiping; smooth asks the host to apply the change without jumping the current page.
     */
    public static void setSwipeEnabled(FragmentManager fragmentManager, boolean enabled, boolean smooth) {
        Bundle result = new Bundle();
        result.putBoolean("enabled", enabled);
        result.putBoolean("smooth", smooth);
        fragmentManager.setFragmentResult(SWIPE_REQUEST_KEY, result);
    }

    private static FragmentStack newStack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        View container = activity.findViewById(R.id.fragment_container);
        return new FragmentStack(fragmentManager, container);
    }
}
