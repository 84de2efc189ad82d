package unnamed;

/** The rules SuggestedSitesLoader applies to the suggested sites (SuggestedSitesModel hands them over). No caller reads a member of it yet. */
public final class SitesPolicy {
}
