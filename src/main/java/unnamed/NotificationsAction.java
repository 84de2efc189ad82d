package unnamed;

import kotlin.Unit;

/**
 * Stateless singleton that ignores its second argument and opens notification site settings.
 */
public final class NotificationsAction extends LambdaBase implements TwoArgFunction {
    public static final NotificationsAction INSTANCE = new NotificationsAction();

    public NotificationsAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SiteSettingsController) obj).openNotifications();
        return Unit.INSTANCE;
    }
}
