/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens ad
 * blocking on it and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class AdBlockingAction extends LambdaBase implements TwoArgFunction {
    public static final AdBlockingAction INSTANCE = new AdBlockingAction();

    public AdBlockingAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openAdBlocking();
        return Unit.INSTANCE;
    }
}
