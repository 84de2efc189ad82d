package unnamed;

import android.view.View;

import com.opera.android.vpn.PauseDialog;
import com.opera.android.vpn.VpnInformationDialog;

/**
 * Click handler of a VPN dialog button; the kind picks the button.
 */
public final class VpnActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public VpnActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Pause: the sheet of pause durations.
                ViewFinder.sheetPresenter(((VpnInformationDialog) target).context)
                        .enqueue(new PauseDialog.Factory());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
