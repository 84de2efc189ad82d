/*
 * Runnable that runs one of two browser actions, chosen by an action id fixed at construction,
 * against the activity it holds. Id 0 may close the active tab and then opens onboarding. Every
 * other id opens the night mode settings fragment on the activity.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.nightmode.NightModeSettingsFragment;

public final class BrowserTask implements Runnable {
    public final int actionId;
    public final BrowserActivity activity;

    public BrowserTask(BrowserActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int activityId = this.actionId;
        BrowserActivity activity = this.activity;
        // Only id 0 is matched; any other value, negative ones included, takes the default branch.
        switch (activityId) {
            case 0:
                TabManager tabManager = activity.tabManager;
                if (tabManager != null) {
                    Tab tab = tabManager.activeTab;
                    // The active tab is closed only when its parsed URL passes
                    // UriHelper.matchesPath with argument 3 and the tab is not blank; onboarding
                    // opens whether or not the tab was closed, and also when there is no tab
                    // manager.
                    if (UriHelper.matchesPath(Uri.parse(tab.getUrl()), 3) && !tab.isBlank()) {
                        activity.tabManager.closeTab(tab);
                    }
                }
                OnboardingNavigator.open(activity, AppServices.getHelper());
                break;
            default:
                FragmentRequest.forClass(NightModeSettingsFragment.class).showOn(activity);
                break;
        }
    }
}
