package unnamed;

/** Told when an ad view of the given size is loaded (added to an ad loader builder). */
public interface ViewLoadedListener {
}
