package unnamed;

/** A provider of the app's features (ComponentFactory reads it only when it builds something). */
public interface FeaturesProvider extends Provider4 {
}
