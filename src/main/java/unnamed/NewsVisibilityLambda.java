/*
 * A Kotlin one-argument function that ignores its argument, calls updateState on the stored
 * controller and returns Unit.
 */
package unnamed;

import com.opera.android.feed.FeedCustomizeController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsVisibilityLambda extends LambdaBase implements Function1 {
    public final FeedCustomizeController controller;

    public NewsVisibilityLambda(FeedCustomizeController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object visibility) {
        controller.updateState();
        return Unit.INSTANCE;
    }
}
