/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * translate setting and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class TranslateAction extends LambdaBase implements TwoArgFunction {
    public static final TranslateAction INSTANCE = new TranslateAction();

    public TranslateAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openTranslate();
        return Unit.INSTANCE;
    }
}
