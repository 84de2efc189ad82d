package unnamed;

import com.opera.android.OperaApplication;

/**
 * The live scores' push service, one per application (kept in OperaApplication.pushHolder, made by
 * ApplicationProvider kind 3); the score repository holds it.
 */
public final class PushService {
    /** Read before the service is made (PushManagerHolder), as OperaApplication.INIT_TOKEN is; holds nothing. */
    public static final int initialized = 0;

    public final OperaApplication app;

    public PushService(OperaApplication app) {
        this.app = app;
    }
}
