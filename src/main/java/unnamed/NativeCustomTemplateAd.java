package unnamed;

import android.os.IInterface;

/** A custom template ad of the ads service, across the binder (CustomClickListenerStub). */
public interface NativeCustomTemplateAd extends IInterface {
}
