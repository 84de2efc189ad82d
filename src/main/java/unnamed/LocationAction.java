/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * location setting and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class LocationAction extends LambdaBase implements TwoArgFunction {
    public static final LocationAction INSTANCE = new LocationAction();

    public LocationAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openLocation();
        return Unit.INSTANCE;
    }
}
