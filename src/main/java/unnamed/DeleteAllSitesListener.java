package unnamed;

import android.content.DialogInterface;

import com.opera.android.settings.SiteExceptionsFragment;

import java.util.ArrayList;

/**
 * The confirmed "delete all" of a site exceptions list: every excluded site is removed and the
 * list is cleared.
 */
public final class DeleteAllSitesListener implements DialogInterface.OnClickListener {
    public final SiteExceptionsFragment fragment;

    public DeleteAllSitesListener(SiteExceptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.persistItems(new ArrayList<>(fragment.getExcludedSites()));
        fragment.adapter.clearAll();
    }
}
