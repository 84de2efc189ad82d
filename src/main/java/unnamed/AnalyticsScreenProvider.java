package unnamed;

import androidx.fragment.app.Fragment;

/** A page (fragment) that names itself for statistics and navigation. */
public interface AnalyticsScreenProvider {
    PageIdentity getPageIdentity();

    /** The identity of the fragment, or null when it does not name itself. */
    static PageIdentity getPageIdentity(Fragment fragment) {
        return fragment instanceof AnalyticsScreenProvider ? ((AnalyticsScreenProvider) fragment).getPageIdentity() : null;
    }

    static PageIdentity of(Fragment fragment) {
        return getPageIdentity(fragment);
    }
}
