package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The service a privileged engine child process (GPU, network) runs in. The browser engine is a
 * stand-in that works in the app's own process, so the numbered services only accept a binding
 * and run nothing.
 */
public class ChildProcessServiceFactory extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
