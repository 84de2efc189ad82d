/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * automatic downloads setting and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class AutomaticDownloadsAction extends LambdaBase implements TwoArgFunction {
    public static final AutomaticDownloadsAction INSTANCE = new AutomaticDownloadsAction();

    public AutomaticDownloadsAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openAutomaticDownloads();
        return Unit.INSTANCE;
    }
}
