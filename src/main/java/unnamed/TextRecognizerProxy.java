package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzp;

/**
 * Calls a native text recognizer in another process (INativeTextRecognizer): transaction 3
 * recognizes the lines of an image, transaction 2 releases the recognizer.
 */
public final class TextRecognizerProxy extends BinderProxy implements VisionService {
    public TextRecognizerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
    }

    @Override
    public final zzac[] detect(ByteArrayBinder wrapper, zzp frame, zzae options) throws RemoteException {
        Parcel request = createRequestParcel();
        request.writeStrongBinder(wrapper);
        writeParcelable(request, frame);
        writeParcelable(request, options);
        Parcel reply = transactForReply(3, request);
        try {
            return reply.createTypedArray(zzac.CREATOR);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public final void release() throws RemoteException {
        transactOneWay(2, createRequestParcel());
    }

    /** As AIDL writes a Parcelable argument: 0 for null, else 1 and then its fields. */
    private static void writeParcelable(Parcel parcel, android.os.Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
