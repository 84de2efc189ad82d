package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.settings.AddSiteDialog;
import com.opera.android.settings.AutofillActionListener;
import com.opera.android.settings.SiteExceptionsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The tracker blocker's excluded sites (TrackerBlockingFragment's "excluded sites" row opens it):
 * the sites are kept as a string set in the app's default shared preferences.
 */
public final class SettingsFragmentRequest extends SiteExceptionsFragment {
    public static final String KEY = "tracker_blocker_excluded_sites";

    /** The empty list shows the tracker blocker's icon (the empty-state wrapper's icon). */
    public SettingsFragmentRequest() {
        super(R.drawable.ic_material_tracking_blockers_off);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }

    @Override
    public final Collection<String> getExcludedSites() {
        return new ArrayList<>(prefs().getStringSet(KEY, new HashSet<>()));
    }

    /** The sites deleted from the list are taken out of the stored set. */
    @Override
    public final void persistItems(ArrayList sites) {
        Set<String> stored = new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
        stored.removeAll(sites);
        prefs().edit().putStringSet(KEY, stored).apply();
    }

    /** The add button asks for a site, as the other excluded-site lists do (ClickHandler8 kind 0). */
    @Override
    public final void onAddSite() {
        FragmentRequest.forFragmentWithId(new AddSiteDialog(new AutofillActionListener(this)), 4099).showOn(getContext());
    }

    /** A site added in the add dialog (AddSiteDialog.saveUrl) is stored, and the list shows it: it is taken out of blocking. */
    @Override
    public final void removeSite(String site) {
        Set<String> stored = new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
        stored.add(site);
        prefs().edit().putStringSet(KEY, stored).apply();
        reloadTask.run();
    }
}
