package unnamed;

/** Where SuggestedSitesLoader reads the suggested sites from (SuggestedSitesModel hands it over). No caller reads a member of it yet. */
public final class SitesDataSource {
}
