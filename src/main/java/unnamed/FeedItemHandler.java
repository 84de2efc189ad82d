package unnamed;

import com.opera.android.feed.ContentCarouselController;

public final class FeedItemHandler extends LambdaBase implements UnaryFunction {
    public final ContentCarouselController feed;

    public FeedItemHandler(ContentCarouselController feedController) {
        // Arity one, matching invoke's single argument.
        super(1);
        this.feed = feedController;
    }

    /**
     * Forwards each UiState to onVisibilityChanged and returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        UiState p0 = (UiState) obj;
        this.feed.onVisibilityChanged(p0);
        return KotlinUnit.INSTANCE;
    }
}
