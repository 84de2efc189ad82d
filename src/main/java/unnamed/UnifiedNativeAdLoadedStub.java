/*
 * Binder stub for the IOnUnifiedNativeAdLoadedListener interface. Transaction code 1 carries a
 * binder for the loaded ad. The stub turns that binder into a UnifiedNativeAdInterface, checks
 * that no data follows, passes the ad to deliver and writes a no-exception reply. Other codes
 * return false without reading the parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnifiedNativeAdLoadedStub extends BinderStub2 implements BroadcastListener {

   /** The binder descriptor of the ad this listener is handed. */
   public static final String AD_DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd";

   public UnifiedNativeAdLoadedStub() {
      super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
   }

   @Override
   public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
      if(code != 1) {
         return false;
      } else {
         IBinder binder = data.readStrongBinder();
         UnifiedNativeAdInterface ad;
         // A null binder in the parcel is delivered as a null ad.
         if(binder == null) {
            ad = null;
         } else {
            // A binder from the same process returns its local object, which is used directly when
            // it implements UnifiedNativeAdInterface; otherwise calls go through a
            // UnifiedNativeAdProxy around the binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            ad = local instanceof UnifiedNativeAdInterface ? (UnifiedNativeAdInterface) local : new UnifiedNativeAdProxy(binder);
         }

         // Runs before deliver, so a parcel with trailing data does not reach the listener.
         ParcelHelper.enforceNoDataAvail(data);
         this.deliver(ad);
         reply.writeNoException();
         return true;
      }
   }

}
