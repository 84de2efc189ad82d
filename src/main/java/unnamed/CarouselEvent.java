package unnamed;

/** What became of a content carousel's load. */
public enum CarouselEvent {
    LOADED,
    STOPPED,
    FAILED
}
