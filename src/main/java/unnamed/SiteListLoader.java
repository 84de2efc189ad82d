package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The site list of the all-sites settings page: every site with stored data or permissions, read
 * from PermissionManager on first use (the page replaces it on each SitesChangedEvent), and the
 * filtered sites that stand in for it while set.
 */
public abstract class SiteListLoader {
    public List<String> sites;
    /** The sites a filter left, or null when none is applied. */
    public List<String> filteredSites;

    public List<String> getSites() {
        if (sites == null) {
            sites = new ArrayList<>(PermissionManager.instance.getAllSites(false));
        }
        return filteredSites != null ? filteredSites : sites;
    }
}
