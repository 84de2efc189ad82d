package unnamed;

import android.content.DialogInterface;

import com.opera.android.settings.AllSitesFragment;

import java.util.ArrayList;

/**
 * Positive button of a confirmation dialog, picked by kind. Kind 1: "delete all" of the site
 * settings list (AllSitesFragment) - every listed site is cleared the way a final swipe removal
 * clears it, then the list and its pending undo entries are dropped.
 */
public final class DeleteAllSitesAction implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteAllSitesAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                AllSitesFragment fragment = (AllSitesFragment) target;
                // Works on a copy, since completeRemoval removes the rows from the adapter.
                ArrayList sites = new ArrayList(fragment.adapter.allItems);
                fragment.completeRemoval(sites);
                fragment.adapter.clearAll();
                break;
            }
            default:
                break;
        }
    }
}
