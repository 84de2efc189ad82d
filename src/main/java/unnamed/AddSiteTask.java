package unnamed;

/** Adds a site to the never-translate list (RunnableTask2 kind 17 makes it with kind 6). */
public final class AddSiteTask implements Runnable {
    public final SiteList siteList;
    public final int kind;
    public final String site;

    public AddSiteTask(SiteList siteList, int kind, String site) {
        this.siteList = siteList;
        this.kind = kind;
        this.site = site;
    }

    @Override
    public void run() {
        siteList.add(site);
    }
}
