/*
 * Forwards interstitial mediation callbacks over a Binder to the remote IInterstitialCallback
 * interface. Each method builds a request parcel, writes its argument and sends a void transaction
 * with its own code: 2 for success, 3 for a failure message, 4 for a failure object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zze;

public final class InterstitialCallbackProxy extends RemoteServiceProxy implements InterstitialCallback {
	public InterstitialCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
	}

	@Override
	public final void onFailureMessage(String message) throws RemoteException {
		Parcel newRequest = newRequest();
		newRequest.writeString(message);
		transactVoid(3, newRequest);
	}

	@Override
	public final void onFailure(zze error) throws RemoteException {
		Parcel newRequest = newRequest();
		ParcelHelper.writeParcelable(newRequest, error);
		transactVoid(4, newRequest);
	}

	@Override
	public final void onSuccess() throws RemoteException {
		transactVoid(2, newRequest());
	}
}
