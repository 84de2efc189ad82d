/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * external apps screen and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class ExternalAppsAction extends LambdaBase implements TwoArgFunction {
    public static final ExternalAppsAction INSTANCE = new ExternalAppsAction();

    public ExternalAppsAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openExternalApps();
        return Unit.INSTANCE;
    }
}
