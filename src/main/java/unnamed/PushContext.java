package unnamed;

import com.opera.android.OperaApplication;

/**
 * The push message handler's source of the app's services: a push's posted step asks it for the
 * object it works on. Kind 6 (OperaFirebaseMessagingService) hands out the app's touch devices
 * (the sync manager), made on first use.
 */
public final class PushContext implements Provider4<Object>, InstanceProvider<Object> {
    public final Object target;
    public final int kind;

    public PushContext(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6:
            default:
                return ((OperaApplication) target).getTouchDispatcher();
        }
    }
}
