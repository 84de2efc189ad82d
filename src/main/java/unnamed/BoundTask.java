package unnamed;

/**
 * A task bound to a target and an argument, run by kind. Its one maker is TranslateBarMenu's
 * "never translate site" item (kind 17: the controller and the page's host).
 */
public final class BoundTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public BoundTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                // "Never translate site": the host goes on the never-translate list, or comes off
                // it when it is already there (as RunnableTask2 kind 17 toggles it); the
                // controller then publishes its state again.
                TranslateController controller = (TranslateController) target;
                String host = (String) argument;
                SiteList siteList = controller.settings.siteList;
                if (controller.isSiteExcluded(host)) {
                    siteList.executor.execute(new RemoveSiteTask(siteList, 9, host));
                } else {
                    siteList.executor.execute(new AddSiteTask(siteList, 6, host));
                }
                controller.refreshState();
                return;
            }
            default:
                // No other kind has a maker.
                return;
        }
    }
}
