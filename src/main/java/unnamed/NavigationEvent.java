package unnamed;

/**
 * One navigation of a page as it is passed on to listeners (NavigationEventRelay,
 * NavigationDispatcher): the URL navigated to and whether the navigation has finished.
 */
public final class NavigationEvent {
    public final String url;
    public final boolean finished;

    public NavigationEvent(String url, boolean finished) {
        this.url = url;
        this.finished = finished;
    }
}
