package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzs;

public abstract class OnPaidEventStub extends BinderStub2 implements PaidEventListener {
    public OnPaidEventStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Only transaction code 1 is handled. It requires the parcel to be fully read before the
        // event is delivered and a no-exception reply written. Other codes return false.
        if (code == 1) {
            zzs event = ParcelHelper.readTyped(data, zzs.CREATOR);
            ParcelHelper.checkFullyRead(data);
            onPaidEvent(event);
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
