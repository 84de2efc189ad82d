package unnamed;

/** Where an ads provider module reports its ad events (AdsLoader2.AdsConfig.eventSink). */
public interface AdEventSink {
}
