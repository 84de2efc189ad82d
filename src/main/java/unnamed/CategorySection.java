package unnamed;

/**
 * One entry of the suggested sites' third history list (CategoryLists.thirdItems, fed by
 * SitesRepository.thirdSource). Its users only filter it (SiteFilters' group filter) and hand it
 * to a record factory, so it carries nothing of its own yet.
 */
public final class CategorySection {
}
