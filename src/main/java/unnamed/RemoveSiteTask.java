package unnamed;

/** Takes a site off the never-translate list (RunnableTask2 kind 17 makes it with kind 9). */
public final class RemoveSiteTask implements Runnable {
    public final SiteList siteList;
    public final int kind;
    public final String site;

    public RemoveSiteTask(SiteList siteList, int kind, String site) {
        this.siteList = siteList;
        this.kind = kind;
        this.site = site;
    }

    @Override
    public void run() {
        siteList.remove(site);
    }
}
