package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.vpn.VpnController;

/** Gives the app's VPN controller. */
public final class VpnControllerProvider implements Provider4<VpnController> {
    public final Context context;

    public VpnControllerProvider(Context context) {
        this.context = context;
    }

    @Override
    public final VpnController get() {
        return OperaApplication.fromContext(context).getVpnManager();
    }
}
