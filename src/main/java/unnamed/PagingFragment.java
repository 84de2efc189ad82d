package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows its content page by page: pageState holds the page shown and whether a
 * reload is pending, and loader fetches the pages (DispatchingClickListener kind 8 resets to the
 * first page and reloads).
 */
public class PagingFragment extends Fragment {
    /** The first page. */
    public static final int DEFAULT_PAGE = 0;

    /** Fetches this fragment's pages. */
    public interface PageLoader {
        /** Loads the pages again from the first one. */
        void reload();
    }

    /** The page shown and whether a reload is pending, of one fragment (owner). */
    public static final class PageState {
        public final PagingFragment owner;
        public int page = DEFAULT_PAGE;
        public boolean reloadPending;

        public PageState(PagingFragment owner) {
            this.owner = owner;
        }
    }

    public final PageState pageState = new PageState(this);
    public PageLoader loader;
}
