/*
 * When the verify-email stub inflates, its change-email and resend-email buttons get the
 * SyncSettingsFragment as their click listener. The fragment receives the clicked view, which
 * tells the two buttons apart.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;

public final class VerifyEmailInflateListener implements ViewStub.OnInflateListener {
    public final SyncSettingsFragment presenter;

    public VerifyEmailInflateListener(SyncSettingsFragment emailSetupPresenter) {
        this.presenter = emailSetupPresenter;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        SyncSettingsFragment emailSetupPresenter = this.presenter;
        // The lookups run on the inflated view, not on the stub, which is no longer in the layout.
        ViewUtils.findViewById(view, R.id.verify_email_change_email_button).setOnClickListener(emailSetupPresenter);
        ViewUtils.findViewById(view, R.id.verify_email_resend_email_button).setOnClickListener(emailSetupPresenter);
    }
}
