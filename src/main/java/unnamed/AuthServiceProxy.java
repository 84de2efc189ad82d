package unnamed;

import android.os.IBinder;

/** The sign-in service's binder interface, as a client holds it (AccountRequest asks it for a token). */
public class AuthServiceProxy extends RemoteServiceProxy {
    public AuthServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
