/*
 * Once the add-email view stub inflates, finds its not-now and next buttons in the inflated view
 * and makes the SyncSettingsFragment the click listener of both.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;

public final class EmailSetupInflateListener implements ViewStub.OnInflateListener {

    public final SyncSettingsFragment presenter;

    public EmailSetupInflateListener(SyncSettingsFragment presenter) {
        this.presenter = presenter;
    }

    /**
     * The buttons exist only inside the stub's inflated layout, so they can only be wired from
     * this callback.
     */
    @Override
    public final void onInflate(ViewStub addEmailView, View hiddenView) {
        SyncSettingsFragment emailPresenter = this.presenter;

        // Route clicks of both add-email buttons to the presenter
        View addBtn = ViewUtils.requireViewById(hiddenView, R.id.add_email_not_now_button);
        addBtn.setOnClickListener(emailPresenter);

        View addNextBtn = ViewUtils.requireViewById(hiddenView, R.id.add_email_next_button);
        addNextBtn.setOnClickListener(emailPresenter);
    }
}
