/*
 * Kotlin one-argument function that forwards a UiState to the carousel controller's visibility
 * handler and returns Unit.
 */
package unnamed;

import com.opera.android.feed.ContentCarouselController;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FeedItemHandler extends Lambda implements Function1 {
    public final ContentCarouselController feed;

    public FeedItemHandler(ContentCarouselController feedController) {
        // Arity 1 matches Function1.
        super(1);
        this.feed = feedController;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState p0 = (UiState) obj;
        this.feed.onVisibilityChanged(p0);
        return Unit.INSTANCE;
    }
}
