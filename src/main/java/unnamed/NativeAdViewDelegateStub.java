/*
 * Answers Binder transactions on the named ads delegate interface by reading each call's
 * arguments, dropping them and replying with no exception. handleTransact picks the steps by
 * transaction code. Codes 1 to 9 are accepted, and code 2 also writes an empty optional
 * parcelable. Any other code returns false, reporting it as not handled.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeAdViewDelegateStub extends BinderStub2 implements StoreBytesCallback {
   public static final int CODE_VERSION = 0;

   public NativeAdViewDelegateStub() {
      super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
   }

   @Override
   public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
      switch(code) {
         case 1:
            // Arguments are read in the order the caller wrote them, even though their values are
            // dropped, and enforceNoDataAvail runs only after the last read.
            data.readString();
            IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            break;
         case 2:
            data.readString();
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            // Code 2 replies with a null optional parcelable after the no-exception header.
            ParcelHelper.writeOptionalParcelable(reply, null);
            break;
         case 3:
            IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            break;
         case 4:
            // Code 4 reads no arguments and so skips the leftover-data step.
            reply.writeNoException();
            break;
         case 5:
            IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            data.readInt();
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            break;
         case 6:
            IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            break;
         case 7:
            IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            break;
         case 8:
            // A null binder is skipped; otherwise the binder is queried for a local IMediaContent
            // and, when it is a MediaContent2, cast.
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
               if (iface instanceof MediaContent2) {
                  MediaContent2 mediaContent = (MediaContent2) iface;
               }
            }
            ParcelHelper.enforceNoDataAvail(data);
            reply.writeNoException();
            break;
         case 9:
            IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            // Code 9 takes and releases this object's monitor before replying, so it waits while
            // any other thread holds that lock.
            synchronized (this) {}
            reply.writeNoException();
            break;
         default:
            return false;
      }

      // true marks codes 1 to 9 as handled.
      return true;
   }
}
