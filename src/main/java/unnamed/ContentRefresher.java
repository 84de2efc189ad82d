package unnamed;

/**
 * Something whose content is loaded again on request (MultiTaskListener kind 5 refreshes it on any
 * value); Mode tells a content source how a request is made (ContentCarouselController forces one).
 */
public interface ContentRefresher {
    void refresh();

    enum Mode {
        Forced
    }
}
