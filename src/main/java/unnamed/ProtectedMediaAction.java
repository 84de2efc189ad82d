package unnamed;

import kotlin.Unit;

/**
 * Stateless singleton that ignores its second argument and opens protected media settings.
 */
public final class ProtectedMediaAction extends LambdaBase implements TwoArgFunction {
    public static final ProtectedMediaAction INSTANCE = new ProtectedMediaAction();

    public ProtectedMediaAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openProtectedMedia();
        return Unit.INSTANCE;
    }
}
