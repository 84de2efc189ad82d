package unnamed;

import android.view.View;

/** The connected devices list's "Connect device" button: starts connecting another device. */
public final class ConnectDeviceClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        FlowNavigation.open(view.getContext());
    }
}
