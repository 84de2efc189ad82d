package unnamed;

import com.opera.android.OperaApplication;

/**
 * The live scores' push service, one per application (kept in OperaApplication.pushHolder, made by
 * ApplicationProvider kind 3); the score repository holds it.
 */
public final class PushService {
    public final OperaApplication app;

    public PushService(OperaApplication app) {
        this.app = app;
    }
}
