package unnamed;

/** The kinds of hint the feed shows over its list, one at a time (HintHost). */
public enum FeedHintType {
    /** "Back to top" after a hard fling toward the top (BackToTopPresenter). */
    BACK_TO_TOP,
    /** "Get the latest news" once the news show (NewsHintController). */
    NEWS
}
