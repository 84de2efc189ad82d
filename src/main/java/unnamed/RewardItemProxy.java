/*
 * Binder proxy for the remote IRewardItem interface: each getter sends a transaction with a fresh
 * request parcel and reads one value from the reply. Transaction code 1 returns the label string
 * and code 2 the version int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardItemProxy extends RemoteServiceProxy implements AppUpdateService2 {
    public RewardItemProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel transactForReply=transactForReply(2,newRequest());
        int readInt=transactForReply.readInt();
        // The value must be read before recycle, which hands the parcel back for reuse.
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final String getLabel() throws RemoteException {
        Parcel transactForReply=transactForReply(1,newRequest());
        String readString=transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }
}
