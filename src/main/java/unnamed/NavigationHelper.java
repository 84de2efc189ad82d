package unnamed;

import com.opera.android.FragmentRequest;

import java.util.Arrays;
import androidx.fragment.app.FragmentActivity;

public final class NavigationHelper {
    /**
     * Shows the given fragment class on the host.
     *
     * @param host     Host that shows the fragment
     * @param fragment Class of the fragment to show
     */
    public static void launchFragment(FragmentActivity host, Class fragment) {
        FragmentRequest.Option[] flags = new FragmentRequest.Option[0];
        FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(null, fragment);
        // The request is built with no options.
        new FragmentRequest(target, null, 2, 4099, null, false, Arrays.asList(flags), false).showOn(host);
    }

    /**
     * Opens the profile page for the account session over the host: the profile request (a
     * headless fragment the host's fragment factory builds) starts the page's activity.
     *
     * @param profile Class of the profile request
     * @param session The account session the page is opened for
     * @param host    Host that shows the page
     */
    public static void open(Class profile, AccountSession session, FragmentActivity host) {
        androidx.fragment.app.FragmentManager manager = host.getSupportFragmentManager();
        manager.beginTransaction().add(manager.getFragmentFactory().instantiate(host.getClassLoader(), profile.getName()), null).commit();
    }

    /** Starts the account flow: bindNavigation under the name the sheet host uses. */
    public static void start(AccountManager2 account, ProfileSyncController profile, FragmentActivity host) {
        bindNavigation(account, profile, host);
    }

    /**
     * Navigates according to the current sync state of the profile.
     *
     * @param account Account passed on to the onboarding screens
     * @param profile Source of the current sync state
     * @param host    Host that shows the resulting screen
     */
    public static void bindNavigation(final AccountManager2 account, ProfileSyncController profile,
                                      final FragmentActivity host) {
        // The visitor is applied to the sync state held at the time of this call.
        profile.syncState.getValue().accept(new SyncState.Visitor() {
            @Override
            public final void onDisabled(SyncState.Disabled event) {
                // When sync is off, the setup screen is shown. When it is active, the status
                // screen is shown.
                launchFragment(host, SyncSetupFragment.class);
            }

            @Override
            public final void onError(SyncState.Error event) {
                // Error code 1 opens the full onboarding flow, and any other code opens the
                // default one.
                if (event.code == 1) {
                    OnboardingNavigator.openFull(host, account, null, true);
                } else {
                    OnboardingNavigator.open(host, account);
                }
            }

            @Override
            public final void onActive(SyncState.Active event) {
                launchFragment(host, SyncStatusFragment.class);
            }

            @Override
            public final void onPending(SyncState.Pending event) {
            }
        });
    }
}
