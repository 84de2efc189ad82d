/*
 * A FeedPresenter over FeedItem that only forwards its item source to the superclass.
 */
package unnamed;

public final class LanguageViewModel extends FeedPresenter<FeedItem> {
    public LanguageViewModel(ItemSource<FeedItem> context) {
        super(context);
    }
}
