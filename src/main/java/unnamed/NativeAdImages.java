/*
 * Holds native ad images in one of two forms: two adapters passed in directly, or a list of
 * NativeImageWrapper built from a payload's attribution list. Both fields are typed Object because
 * the two constructors store different kinds of value in them.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.mediation.customevent.CustomEventAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdImages implements NativeAdAsset {

    public final Object images;

    public final Object adSource;

    public NativeAdImages(CustomEventAdapter largestImage,
                          CustomEventAdapter smallestImage) {
        this.images = largestImage;
        this.adSource = smallestImage;
    }

    public NativeAdImages(NativeAdPayload payload) {
        NativeAdImage largestImage;

        images = new ArrayList();

        adSource = payload;

        try {
            payload.getAttributionText();
        } catch (RemoteException e) {
            LogHelper.logErrorWithCause("", e);
        }

        try {
            // Only IBinder elements become images, and any other element is skipped. The loop
            // variable shadows the images field, which is why the list is reached as this.images.
            for (Object images : payload.getAttributionList()) {
                NativeAdImage image = null;
                if (images instanceof IBinder) {
                    IBinder binder = (IBinder) images;
                    if (binder == null) {
                        image = null;
                    } else {
                        // An in-process NativeAdImage implementation is used directly; otherwise
                        // the binder is wrapped in a NativeAdImageProxy.
                        IInterface iInterface = ((IBinder) images)
                                .queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (iInterface instanceof NativeAdImage) {
                            largestImage = (NativeAdImage) iInterface;
                        } else {
                            largestImage = new NativeAdImageProxy(binder);
                        }
                        image = largestImage;
                    }
                }
                if (image != null) {
                    ((List) this.images).add(new NativeImageWrapper(image));
                }
            }
        } catch (RemoteException e) {
            // A RemoteException ends the loop early but keeps the images already added.
            LogHelper.logErrorWithCause("", e);
        }
    }
}
