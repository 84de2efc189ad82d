package com.opera.android.ui;

import com.opera.android.browser.Tab;

import java.util.ArrayList;

/**
 * Requests that belong to one tab. Only entries of the current tab are shown; the others wait
 * until their tab becomes current again or is removed.
 */
public final class TabDialogQueue extends RequestQueue<TabDialogQueue.TabDialogEntry> {

    /** The tab whose entries may show now; null while there is none. */
    public Tab currentTab;
    public final UiRequestCoordinator controller;

    public TabDialogQueue(UiRequestCoordinator host) {
        super(host);
        this.controller = host;
    }

    /** Priority 1: a dialog. */
    public final void enqueueDialog(Tab tab, DialogFactory dialog) {
        enqueue(new TabDialogEntry(tab, 1, dialog, false));
    }

    /** Priority 3: a view request, shown by the snackbar presenter. */
    public final void enqueueView(Tab tab, ViewRequest request, boolean dismissOnNavigation) {
        enqueue(new TabDialogEntry(tab, 3, request, dismissOnNavigation));
    }

    /**
     * Cancels every entry of the tab, the one on screen included.
     */
    public final void cancelDialogs(Tab tab) {
        UiRequestCoordinator.ActiveRequest active = controller.activeRequest;
        if (active != null && active.request.tab == tab) {
            controller.dismissActiveRequest();
        }
        for (Object item : new ArrayList<Object>(pending)) {
            TabDialogEntry entry = (TabDialogEntry) item;
            if (entry.tab == tab) {
                entry.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
            }
        }
    }

    /**
     * A removed tab takes its entries with it.
     */
    public final void onTabRemoved(Tab tab) {
        cancelDialogs(tab);
    }

    /**
     * One queued request of a tab. The priority picks how it is shown: 1 dialog, 2 sheet, 3 view
     * request, 4 omnibar popup content.
     */
    public static final class TabDialogEntry implements UiRequestCoordinator.UiRequest {
        public final Tab tab;
        public final int priority;
        public final UiRequestCoordinator.UiRequest dialog;
        public final boolean dismissOnNavigation;
        public UiRequestCoordinator.DismissRequester dismisser;
        public boolean finished;

        public TabDialogEntry(Tab tab, int priority, UiRequestCoordinator.UiRequest dialog, boolean dismissOnNavigation) {
            this.tab = tab;
            this.priority = priority;
            this.dialog = dialog;
            this.dismissOnNavigation = dismissOnNavigation;
            // The wrapped request reports its own end through this entry.
            dialog.setRequestDismisser(new UiRequestCoordinator.DismissRequester() {
                @Override
                public void onRequestDismissed(UiRequestCoordinator.UiRequest request, UiRequestCoordinator.UiRequest.DismissReason reason) {
                    finish(reason);
                }
            });
        }

        /**
         * Runs once: the wrapped request is finished with the same reason and the queue is told.
         */
        @Override
        public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
            if (finished) return;
            finished = true;
            dialog.finish(reason);
            if (dismisser != null) dismisser.onRequestDismissed(this, reason);
        }

        @Override
        public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
            this.dismisser = dismisser;
        }
    }
}
