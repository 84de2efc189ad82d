/*
 * Carries out the FragmentTransactions navigation actions for one activity and fragment manager.
 * These are two onboarding variants that differ only in the first flag passed to
 * OnboardingNavigator.show, opening sync settings with highlighted entries, and starting the
 * account flow. The account manager and sync controller are kept as providers and resolved only
 * when startAccountFlow runs, not in the constructor.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.opera.android.FragmentRequest;

import java.util.Arrays;
import androidx.fragment.app.FragmentActivity;

public final class FragmentSheetHost implements FragmentTransactions {
    public final Provider4<AccountManager2> accountManagerProvider;
    public final Provider4<ProfileSyncController> syncControllerProvider;
    public final FragmentActivity navigator;
    public final FragmentManager fragmentManager;

    public FragmentSheetHost(AccountManagerSupplier accountManager, SyncControllerProvider syncController,
                             FragmentActivity navigator, FragmentManager fragmentManager) {
        this.accountManagerProvider = accountManager;
        this.syncControllerProvider = syncController;
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void showOnboarding() {
        OnboardingNavigator.show(fragmentManager, false, false);
    }

    @Override
    public final void openSyncSettings(int... ids) {
        // The ids given by the caller go into the highlight arguments of the sync settings screen,
        // together with the value 3.
        Bundle arguments = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, ids);
        // The request uses fragment id 0x1003, the same id the address editor uses as 4099, has no
        // extra options and is shown on the stored activity.
        new FragmentRequest(new FragmentRequest.FragmentTarget(null, SyncSettingsFragment.class), arguments, 2, 0x1003, null,
                false, Arrays.asList(new FragmentRequest.Option[]{}), false)
                .show(this.navigator);
    }

    @Override
    public final void showOnboardingAlternate() {
        OnboardingNavigator.show(fragmentManager, true, false);
    }

    @Override
    public final void startAccountFlow() {
        // Both providers are read at this point, each time the flow starts.
        NavigationHelper.start(accountManagerProvider.get(), syncControllerProvider.get(), navigator);
    }
}
