package unnamed;

import android.os.IInterface;

/** The ads service's listener for a click on a custom template ad's asset, across the binder. */
public interface CustomClickListener extends IInterface {
    void onCustomClick(NativeCustomTemplateAd ad, String assetName);
}
