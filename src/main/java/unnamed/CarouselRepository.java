package unnamed;

/** What the carousel's updater reports to: the loading indicator and the event analytics. */
public class CarouselRepository {
    public final LoadingIndicator loadingIndicator;
    public final Analytics analytics;

    public CarouselRepository(LoadingIndicator loadingIndicator, Analytics analytics) {
        this.loadingIndicator = loadingIndicator;
        this.analytics = analytics;
    }

    /** Shows or hides the carousel's loading state. */
    public interface LoadingIndicator {
        void setActive(boolean active);
    }

    /** Records a carousel load event. */
    public interface Analytics {
        void track(CarouselEvent event);
    }
}
