package unnamed;

import android.os.IBinder;

/** Binder proxy for the ads service's IMobileAdsSettingManagerCreator. */
public class MobileAdsSettingManagerProxy extends RemoteServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator";

    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
