package unnamed;

/**
 * A page the browser showed (RecentPages.forTab / latest): the page a navigation report was made
 * from (NavigationReport). Its callers read its URL only.
 */
public interface PageInfo {
    String getUrl();
}
