package unnamed;

import androidx.appcompat.widget.SearchView;

import com.opera.android.settings.AllSitesFragment;

/**
 * The site settings list's search box: each change of the query filters the shown sites by it
 * (the adapter keeps the text and reapplies it when the list changes).
 */
public final class AllSitesQueryListener implements SearchView.OnQueryTextListener {
    public final AllSitesFragment fragment;

    public AllSitesQueryListener(AllSitesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.getFilter().filter(query);
        }
        return true;
    }

    /** Submitting only closes the keyboard; the list already shows the matches. */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (this.fragment.searchView != null) {
            this.fragment.searchView.clearFocus();
        }
        return true;
    }
}
