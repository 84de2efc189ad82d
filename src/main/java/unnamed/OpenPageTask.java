/*
 * Popup action that sets notification priority to LOW, then passes the tab URL of the page, which
 * must be a PageHolder, to N.MGK4TqSx.
 */
package unnamed;

import J.N;

public final class OpenPageTask implements PopupPresenter.Action {

    public final PageSource page;

    public OpenPageTask(PageSource page, PageOwner owner) {
        this.page = page;
    }

    @Override
    public void run() {
        PageHolder holder = (PageHolder) page;

        AppServices.getNotifications().setPriority(Level4.LOW);

        N.MGK4TqSx(holder.tab.url);
    }
}
