package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A connection to a bound remote recognizer service. Each binding is a Session that holds the
 * service's interface (the local object when the binder lives in this process, a proxy otherwise);
 * a subclass says how a session is ended.
 */
public abstract class RemoteServiceConnection implements ServiceConnection {

    /** One binding's remote service. */
    public static final class Session {
        public final VisionService service;

        public Session(VisionService service) {
            this.service = service;
        }
    }

    /** The current binding's session; null until the service is connected. */
    public Session session;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        IInterface local = binder.queryLocalInterface(
                "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
        VisionService service = local instanceof VisionService
                ? (VisionService) local : new TextRecognizerProxy(binder);
        this.session = new Session(service);
    }

    /** Ends a session: the service is let go and the connection unbound. */
    public abstract void unbind(Session session);
}
