/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * web3 network setting and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class Web3NetworkAction extends LambdaBase implements TwoArgFunction {
    public static final Web3NetworkAction INSTANCE = new Web3NetworkAction();

    public Web3NetworkAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openWeb3Network();
        return Unit.INSTANCE;
    }
}
