/*
 * Routes two unrelated callbacks to one stored fragment: a spinner selection goes to a card editor
 * and a storage usage result goes to a site permissions screen. Each method casts target to the
 * type it needs, so an instance may only receive the callback that matches its fragment, or the
 * cast throws.
 */
package unnamed;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.browser.BrowserDataManager;

public final class BrowserCallbackAdapter implements SpinnerController.Listener, BrowserDataManager.CookiesAndLocalStorageUsageCallback {
    public final BaseBrowserFragment target;

    public BrowserCallbackAdapter(BaseBrowserFragment target) {
        this.target = target;
    }

    @Override
    public final void onItemSelected(int which) {
        CardEditorFragment fragment = (CardEditorFragment) target;

        // Selecting the current index again leaves the state and the save button untouched.
        if (which != fragment.selectedYearIndex) {
            fragment.selectedYearIndex = which;
            fragment.updateSaveButton();
        }
    }

    @Override
    public final void run(String[] originsList, long sizeBytes, boolean fetched) {
        SitePermissionsFragment fragment = (SitePermissionsFragment) target;
        // Results that arrive after the fragment's root is gone are dropped; only the number of
        // origins is forwarded, not the origins.
        if (fragment.root != null) {
            fragment.updateStoredData(originsList.length, sizeBytes, fetched);
        }
    }
}
