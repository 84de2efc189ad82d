/*
 * Client-side binder proxy for a remote text recognizer creator. newNativeTextRecognizer writes a
 * binder and an options parcel into transaction 1 and turns the returned binder into a recognizer
 * service. It uses the local implementation when the binder is in this process and a
 * TextRecognizerProxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// The library's text recognizer options parcel.
import com.google.android.gms.internal.vision.zzah;

public final class TextRecognizerCreatorProxy extends BinderProxy implements TextRecognizerCreatorService
{

    public TextRecognizerCreatorProxy(IBinder o)
    {
        super(o, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
    }

    @Override
    public final VisionService newNativeTextRecognizer(ByteArrayBinder n, zzah metadata) throws RemoteException
    {
        Parcel p1 = createRequestParcel();
        int parcelVersion = ParcelHelper.MARKER;
        p1.writeStrongBinder(n);
        // The 1 is the AIDL marker for a present parcelable, written before the options
        // themselves.
        p1.writeInt(1);
        metadata.writeToParcel(p1, 0);
        Parcel reply = transactForReply(1, p1);
        IBinder binder = reply.readStrongBinder();
        VisionService service;
        // A null binder in the reply yields a null service.
        if (binder == null)
        {
            service = null;
        } else
        {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (local instanceof VisionService)
            {
                service = (VisionService) local;
            } else
            {
                service = new TextRecognizerProxy(binder);
            }
        }

        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return service;
    }
}
