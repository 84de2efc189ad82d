package unnamed;

/**
 * One partner or suggested site of a site update (SuggestedSitesManager.PendingUpdate); a loaded
 * one is handed to the partner sites loader (ResultCallback2).
 */
public class SiteEntry {
}
