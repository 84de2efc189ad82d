package unnamed;

/**
 * Undoes "never translate this site": the site leaves the never-translate list again
 * (RunnableTask2 kind 17 hands it to the snackbar with kind 6).
 */
public final class UndoTask implements Runnable {
    public final TranslateController controller;
    public final int kind;
    public final String site;

    public UndoTask(TranslateController controller, int kind, String site) {
        this.controller = controller;
        this.kind = kind;
        this.site = site;
    }

    @Override
    public void run() {
        SiteList siteList = controller.settings.siteList;
        siteList.executor.execute(new RemoveSiteTask(siteList, 9, site));
    }
}
