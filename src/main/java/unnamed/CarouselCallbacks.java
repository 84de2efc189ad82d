package unnamed;

/**
 * The content carousel's clock (ContentCarouselViewModelFactory hands INSTANCE as the config
 * fetcher's time provider, the event store's time and the refresh controller's clock).
 */
public final class CarouselCallbacks {
    public static final ClockProducer INSTANCE = new ClockProducer();

    private CarouselCallbacks() {
    }
}
