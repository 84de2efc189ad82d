/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * all sites screen and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class AllSitesAction extends LambdaBase implements TwoArgFunction {
    public static final AllSitesAction INSTANCE = new AllSitesAction();

    public AllSitesAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openAllSites();
        return Unit.INSTANCE;
    }
}
