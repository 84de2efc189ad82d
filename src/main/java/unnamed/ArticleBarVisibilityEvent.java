package unnamed;

/**
 * The article bar under a news page was shown or hidden; dispatched to the bar's feed items.
 */
public final class ArticleBarVisibilityEvent extends BooleanState {
    public ArticleBarVisibilityEvent(boolean visible) {
        super(visible);
    }
}
