package unnamed;

import android.content.Context;

import com.opera.android.FragmentRequest;

/**
 * Opens the privacy and security settings (the privacy settings promotion's button).
 */
public final class OpenSettingsAction implements PopupPresenter.Action {
    public final Context context;

    public OpenSettingsAction(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // 4099 is the fade transition the app's other settings screens open with.
        FragmentRequest.forFragmentWithId(new SecuritySettingsFragment(), 4099).showOn(context);
    }
}
