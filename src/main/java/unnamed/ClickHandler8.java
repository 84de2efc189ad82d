/*
 * Sends a click to one of three settings actions, chosen by type, after casting target to the
 * fragment that action needs. Type 0 shows the add-site dialog for a site-exceptions page. Type 1
 * opens the permission page's site URL in the browser. Any other type opens protected-media
 * settings from a site-settings page.
 */
package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.settings.AddSiteDialog;
import com.opera.android.settings.AutofillActionListener;
import com.opera.android.settings.SiteExceptionsFragment;
import com.opera.android.settings.SiteSettingsFragment;

public final class ClickHandler8 implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The class of target must match what onClick casts it to for this type, or the click throws
     * ClassCastException.
     */
    public ClickHandler8(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SiteExceptionsFragment fragment = (SiteExceptionsFragment) this.target;
                AutofillActionListener action = new AutofillActionListener(fragment);
                FragmentRequest.forFragmentWithId(new AddSiteDialog(action), 4099)
                                .showOn(fragment.getContext());
                break;
            }
            case 1: {
                SitePermissionsFragment fragment = (SitePermissionsFragment) this.target;
                BrowserNavigator.NavigationRequest request =
                        BrowserNavigator.createRequest(fragment.siteUrl, DeepLinkRouter.Settings, false);
                // Mode and position are set before postNewTask hands the request off, as
                // openForums and sendBugReport in the settings actions also do.
                request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                request.position = 0;
                NewsFeedUtils.postNewTask(request);
                break;
            }
            // This branch runs for every type other than 0 and 1, for example 2 or -1.
            default: {
                ((SiteSettingsFragment) this.target).settingsStore.openProtectedMedia();
                break;
            }
        }
    }
}
