package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.browser.operb.R;
import com.opera.android.settings.BasePasswordsSettingsFragment;

/**
 * The add-e-mail row's buttons; the kind picks the list. Kind 1, the passwords list: "Next"
 * opens the e-mail sign-up, "Not now" takes the row away for as long as the list is shown.
 */
public final class AddEmailClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AddEmailClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                BasePasswordsSettingsFragment.PasswordsAdapter adapter = (BasePasswordsSettingsFragment.PasswordsAdapter) target;
                if (v.getId() == R.id.add_email_not_now_button) {
                    adapter.upgradePromotion = null;
                    adapter.updatePromotionItem(false);
                } else if (v.getId() == R.id.add_email_next_button) {
                    FragmentActivity activity = ViewUtils.unwrapContext(v.getContext(), FragmentActivity.class);
                    OnboardingNavigator.launchAddEmail(activity.getSupportFragmentManager(), AppServices.getHelper(), null, true);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
