package unnamed;

import android.content.Context;

import com.opera.android.FragmentRequest;
import com.opera.android.touch.QrScanFragment;

/**
 * Connecting a device to My Flow: it starts, as the connect sheet's connect option does, with
 * scanning the QR code the other device shows.
 */
public final class FlowNavigation {
    public static void open(Context context) {
        FragmentRequest.forFragmentWithId(new QrScanFragment(), 4099).showOn(context);
    }
}
