/*
 * A Binder stub for the sign-in callbacks interface that dispatches incoming transactions by code.
 * Code 103 reads a Status and hands it to the delegate of this object, which must then be a
 * DelegatingTask. Codes 101 and 102 read their arguments and then throw
 * UnsupportedOperationException, and any other code returns false as not handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BaseBinderStub {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) throws RemoteException {
        switch (i) {
            case 101:
                GoogleSignInAccount account = ParcelUtil.readTypedObject(parcel, GoogleSignInAccount.CREATOR);
                Status accountStatus = ParcelUtil.readTypedObject(parcel, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 102:
                Status status = ParcelUtil.readTypedObject(parcel, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 103:
                Status resultStatus = ParcelUtil.readTypedObject(parcel, Status.CREATOR);
                ((DelegatingTask) this).delegate.setResult(resultStatus);
                // Tells the caller the call succeeded, before true reports the transaction as
                // handled.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
