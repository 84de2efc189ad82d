package unnamed;

/**
 * The suggested sites' filters, one for each of the six lists (ResultRouter kind 17 filters the
 * lists with them): a site list, the pinned sites, the groups, the tiles, the items and the links.
 * Each passes everything until its owner sets a narrower one.
 */
public final class SiteFilters {
    public static final Filter2 PASS_ALL = item -> true;

    public Filter2 siteFilter = PASS_ALL;
    public Filter2 pinnedSiteFilter = PASS_ALL;
    public Filter2 groupFilter = PASS_ALL;
    public Filter2 tileFilter = PASS_ALL;
    public Filter2 itemFilter = PASS_ALL;
    public Filter2 linkFilter = PASS_ALL;
}
