/*
 * Loads the ads setting manager creator by a fixed implementation class name through
 * DynamiteCreator and turns the binder it returns into a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class MobileAdsSettingManagerCreator
        extends DynamiteCreator
{
    public MobileAdsSettingManagerCreator()
    {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder iBinder)
    {
        if (iBinder == null) {
            return null;
        }
        // Standard binder lookup: an in-process object for this descriptor is returned directly if
        // it is already a proxy; otherwise the binder is wrapped in a new proxy.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        if ((iInterface instanceof MobileAdsSettingManagerProxy)) {
            return (MobileAdsSettingManagerProxy)iInterface;
        }
        return new MobileAdsSettingManagerProxy(iBinder);
    }
}
