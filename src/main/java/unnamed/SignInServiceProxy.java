/*
 * Wraps a binder as a sign-in service proxy, handing the base class the interface descriptor
 * string.
 */
package unnamed;

import android.os.IBinder;

public final class SignInServiceProxy extends BinderProxy {

    public SignInServiceProxy(IBinder binder) {

        super(
                binder,
                "com.google.android.gms.signin.internal.ISignInService");
    }

}
