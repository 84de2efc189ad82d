/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * wallet and ignores the second.
 */
package unnamed;

import kotlin.Unit;

public final class WalletAction extends LambdaBase implements TwoArgFunction {
    public static final WalletAction INSTANCE = new WalletAction();

    public WalletAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openWallet();
        return Unit.INSTANCE;
    }
}
