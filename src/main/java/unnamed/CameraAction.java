/*
 * Stateless singleton action that casts its first argument to SiteSettingsController, opens the
 * camera setting and ignores the second.
 */
package unnamed;

import kotlin.Unit;

public final class CameraAction extends LambdaBase implements TwoArgFunction {
    public static final CameraAction INSTANCE = new CameraAction();

    public CameraAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openCamera();
        return Unit.INSTANCE;
    }
}
