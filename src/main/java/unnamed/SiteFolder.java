package unnamed;

/** The folder that the sites of a site update stand in (SuggestedSitesManager.PendingUpdate.parent). */
public class SiteFolder {
}
