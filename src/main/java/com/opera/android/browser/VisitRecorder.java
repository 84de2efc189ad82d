/*
 * Turns each navigation that NetworkTimingTracker reports as finished into a HistoryVisit and
 * passes it to every registered VisitListener. The constructor subscribes this object to the
 * tracker, so creating it is enough to start receiving navigations.
 */
package com.opera.android.browser;

import J.N;

import unnamed.HistoryVisit;
import unnamed.Iterators;
import unnamed.ListenerList;
import unnamed.UrlUtils;

/**
 * Notifies listeners about visited web pages.
 */
public final class VisitRecorder implements NetworkTimingTracker.NavigationTimingListener
{
    /**
     * An object observing visited web pages.
     */
    public interface VisitListener
    {
        /**
         * Reports a page visit.
         */
        void onVisit(HistoryVisit visit);
    }

    public final NetworkTimingTracker navigationTracker;
    public final ListenerList<VisitListener> listeners = new ListenerList<>();

    public VisitRecorder(NetworkTimingTracker navigationTracker)
    {
        this.navigationTracker = navigationTracker;

        navigationTracker.listeners.addObserver(this);
    }

    @Override
    public void onNavigationFinished(
            BrowserTab tab, NetworkTimingTracker.PendingNavigation navigation, long stopTime,
            boolean isDataSaverActive)
    {
        // Skips navigations whose isReload flag is set; the tracker fills that flag from
        // tab.isSecure().
        if (navigation.isReload) {
            return;
        }

        String url = tab.getUrl();
        int transitionType = N.MzfubQik(url);
        // The visit holds the normalized URL, the int from the native call and the wall-clock
        // time, not the tracker's uptime values.
        HistoryVisit visit = new HistoryVisit(
                UrlUtils.normalize(url),
                transitionType,
                System.currentTimeMillis()
        );

        ListenerList.ListenerIterator it = Iterators.iterate(listeners, this.listeners);
        while (it.hasNext()) {
            ((VisitListener) it.next()).onVisit(visit);
        }
    }
}
