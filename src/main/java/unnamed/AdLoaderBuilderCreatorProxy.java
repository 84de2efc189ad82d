/*
 * Client-side binder proxy for the remote IAdLoaderBuilderCreator interface: newAdLoaderBuilder
 * writes its arguments into a request parcel, sends transaction code 1 and returns the binder that
 * the reply carries.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoaderBuilderCreatorProxy extends RemoteServiceProxy
{
    public AdLoaderBuilderCreatorProxy( IBinder remote )
    {
        super( remote, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator" );
    }

    public final IBinder newAdLoaderBuilder( ByteArrayBinder context, String adUnitId, AdapterCreator options ) throws RemoteException
    {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable( data, context );
        data.writeString( adUnitId );
        ParcelHelper.writeParcelable( data, options );
        // A fixed int appended after the three arguments; the parcel order must match what the
        // remote side reads.
        data.writeInt( 222508000 );

        Parcel parcel = transactForReply( 1, data );
        IBinder obj = parcel.readStrongBinder();
        // The reply parcel is recycled once the binder has been read, so it must not be touched
        // afterwards.
        parcel.recycle();

        return obj;
    }
}
