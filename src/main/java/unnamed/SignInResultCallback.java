/*
 * Acts on a sign-in response, but only while the client is at step 0. A successful response is
 * followed by a check of its account-resolution result. On success the account accessor and
 * save-account flags are stored on the client before it continues connecting. A failure goes to
 * onConnectionFailure. A failed response that is not required, or that has a resolution, is
 * reported; otherwise sign-in is reset and connecting continues.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.support.annotation.LoggingProperties;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultCallback extends SignInCallbackBase {

    public final SignInClient client;
    public final zak response;

    public SignInResultCallback(SignInClient superClient, SignInClient client, zak response) {
        super(superClient);
        this.client = client;
        this.response = response;
    }

    @Override
    public final void deliverResult() {
        SignInClient client = this.client;
        ConnectionResult connectionResult;
        // At any other step the response is ignored.
        if (client.isAtStep(0)) {
            zak response = this.response;
            connectionResult = response.zaa();
            if (connectionResult.isSuccess()) {
                zav zav = response.zab();
                Preconditions.checkNotNull(zav);
                connectionResult = zav.zaa();
                if (!connectionResult.isSuccess()) {
                    String valueOf = String.valueOf(connectionResult);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                    sb.append("Sign-in succeeded with resolve account failure: ");
                    sb.append(valueOf);
                    new Exception();
                    sb.toString();
                    LoggingProperties.DisableLogging();
                    // The sign-in itself succeeded but account resolution did not, so the client
                    // gets the resolution's failure result.
                    client.onConnectionFailure(connectionResult);
                } else {
                    // The success flag and the fields below are set before continueConnecting,
                    // which runs last and can read them.
                    client.signInSucceeded = true;
                    // A missing account accessor interface yields a null binder, and with it a
                    // null accessor.
                    IBinder iBinder = zav.zab() == null ? null : zav.zab().asBinder();
                    com.google.android.gms.common.internal.IAccountAccessor iAccountAccessor;
                    if (iBinder == null) {
                        iAccountAccessor = null;
                    } else {
                        int stubField = com.google.android.gms.common.internal.IAccountAccessor.Stub.class.getModifiers();
                        // The Binder pattern applies here: a same-process object is used directly,
                        // otherwise Stub.asInterface wraps the binder.
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        iAccountAccessor = localInterface instanceof com.google.android.gms.common.internal.IAccountAccessor
                                ? (com.google.android.gms.common.internal.IAccountAccessor) localInterface
                                : com.google.android.gms.common.internal.IAccountAccessor.Stub.asInterface(iBinder);
                    }
                    // A successful resolution must supply an accessor.
                    Preconditions.checkNotNull(iAccountAccessor);
                    client.accountAccessor = iAccountAccessor;
                    client.saveDefaultAccount = zav.zac();
                    client.forceSaveDefaultAccount = zav.zad();
                    client.continueConnecting();
                }
            } else if (!client.signInRequired || connectionResult.hasResolution()) {
                client.onConnectionFailure(connectionResult);
            } else {
                // When sign-in is required and the failure has no resolution, sign-in state is
                // reset and connecting goes on.
                client.resetSignIn();
                client.continueConnecting();
            }
        }
    }
}
