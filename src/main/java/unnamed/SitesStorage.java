package unnamed;

/** Where SuggestedSitesLoader keeps the suggested sites it loaded (SuggestedSitesModel hands it over). No caller reads a member of it yet. */
public final class SitesStorage {
}
