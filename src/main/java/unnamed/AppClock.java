package unnamed;

/** The app's clock as handed to an ads provider module (AdsLoader2.AdsConfig.clock). */
public interface AppClock {
}
