/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens
 * tracker blocking and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class TrackerBlockingAction extends LambdaBase implements TwoArgFunction {
    public static final TrackerBlockingAction INSTANCE = new TrackerBlockingAction();

    public TrackerBlockingAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openTrackerBlocking();
        return Unit.INSTANCE;
    }
}
