package unnamed;

import com.opera.android.feed.FeedCustomizeController;
import kotlin.Unit;

public final class NewsVisibilityLambda extends LambdaBase implements UnaryFunction {
    public final FeedCustomizeController controller;

    public NewsVisibilityLambda(FeedCustomizeController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object visibility) {
        controller.onVisibilityChanged();
        return Unit.INSTANCE;
    }
}
