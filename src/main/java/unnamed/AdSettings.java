package unnamed;

/** The ad settings an ads provider module is made with (AdsLoader2.AdsConfig.adSettings); the module reads what it needs. */
public interface AdSettings {
}
