package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;

/**
 * Lets the sync settings handle the sign-in button of the inflated sync-is-paused layout.
 */
public final class PausedInflateListener implements ViewStub.OnInflateListener {
    public final SyncSettingsFragment presenter;

    public PausedInflateListener(SyncSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        ViewUtils.findViewById(view, R.id.sync_is_paused_sign_in_button).setOnClickListener(presenter);
    }
}
