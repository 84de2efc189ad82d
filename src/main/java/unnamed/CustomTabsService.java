/*
 * Declares a Binder interface with three calls, each returning a boolean, and a client-side Proxy2
 * that runs each call across process boundaries. Each proxy method takes request and reply parcels
 * from the pool, writes the interface token and the arguments, and sends them with a fixed
 * transaction code: 2, 3 and 4. It then rethrows any remote exception and reads one int as the
 * result. Both parcels are recycled in finally, on success and on failure alike.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService
        extends IInterface {
    public boolean warmUp() throws RemoteException;

    public boolean newSession(TabsCallback handler) throws RemoteException;

    public boolean mayLaunchUrl(TabsCallback callback, Uri uri) throws RemoteException;

    public static abstract class Stub extends Binder
            implements CustomTabsService {
        public static final int version = 0;

        /**
         * Client stub over a remote IBinder; it keeps no state besides that binder, so every call
         * is a fresh round trip.
         */
        public static final class Proxy2
                implements CustomTabsService {
            public final IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Sends transaction 2 with one long argument, 0, and returns true when the reply int
             * is nonzero.
             */
            @Override
            public boolean warmUp() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    boolean bl;
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The token must come first in the parcel, since the receiving side checks it
                    // before reading the arguments.
                    parcel.writeLong(0L);
                    this.remote.transact(2, parcel, parcel1, 0);
                    // Must run before the result is read; it rethrows an exception written by the
                    // remote side instead of reading garbage as the result.
                    parcel1.readException();
                    int n = parcel1.readInt();
                    bl = n != 0;
                    return bl;
                }
                finally {
                    // Recycling sits in finally so pooled parcels are returned even when transact
                    // or readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends transaction 3 carrying the handler as a strong binder and maps the reply int
             * to a boolean, nonzero meaning true.
             */
            @Override
            public boolean newSession(TabsCallback handler) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    boolean bl;
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcel.writeStrongBinder(handler);
                    this.remote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                    int n = parcel1.readInt();
                    bl = n != 0;
                    return bl;
                }
                finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Returns the wrapped remote binder itself, so two proxies over the same binder expose
             * the same object.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends transaction 4 with the callback's binder, the URI behind a presence flag, a
             * zero int and a null typed list.
             */
            @Override
            public boolean mayLaunchUrl(TabsCallback callback, Uri uri) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    boolean bl;
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder rather than failing.
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    int n = 1;
                    // Presence flag 1 tells the reader that a URI follows; the URI is written
                    // unconditionally after it, so uri must not be null.
                    parcel.writeInt(n);
                    uri.writeToParcel(parcel, 0);
                    parcel.writeInt(0);
                    // Parcel writes a null list as length -1, which the reader sees as "no list".
                    parcel.writeTypedList(null);
                    this.remote.transact(4, parcel, parcel1, 0);
                    parcel1.readException();
                    n = parcel1.readInt();
                    bl = n != 0;
                    return bl;
                }
                finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }

    }

}
