/*
 * Describes an alert dialog for a failed customization: a localized title and message, one "got
 * it" positive button, the material error icon, the alert dialog theme overlay and a fixed
 * priority of 4. Every text getter resolves its string through the Context it is given, so callers
 * must pass a Context that can reach the app's resources.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;

public final class CustomizationFailedDialog extends AlertIconModel {
    public CustomizationFailedDialog() {
        super(1);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.got_it_button);
    }

    @Override
    public final int getTheme() {
        return R.style.Opera_ThemeOverlay_Dialog_Alert;
    }

    @Override
    public final CharSequence getMessage(Context context) {
        return context.getString(R.string.customization_failed_dialog_message);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.customization_failed_dialog_title);
    }

    @Override
    public final Integer getPriority() {
        return 4;
    }

    @Override
    public final Integer getIcon() {
        return Integer.valueOf(R.drawable.ic_material_error);
    }
}
