package unnamed;

/** Told when a custom-template ad is loaded (added to an ad loader builder per template id). */
public interface CustomListener {
}
