/*
 * Binder interface with a single remote call that sends GoogleSignInOptions and a DelegatingTask;
 * binder failures surface as RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public abstract interface IGoogleSignInService
        extends IInterface
{
    public abstract void signInWithOptions(DelegatingTask paramDelegatingTask, GoogleSignInOptions paramGoogleSignInOptions)
            throws RemoteException;
}
