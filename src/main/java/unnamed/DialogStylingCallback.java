/*
 * Theme listener that restyles a view when a theme is applied. Which branch runs depends on
 * dialogKind. Kind 0 casts target to ImageStyler and callback to StylingImageView and applies the
 * styler. Any other kind treats target as an AlertIconModel and callback as an AlertDialog and
 * sets a header background. Target and callback must have the types their kind expects, or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.ViewThemeModifier;

public final class DialogStylingCallback implements ViewThemeModifier.ThemeListener {
    /**
     * 0 selects the image-styling branch; every other value takes the dialog-header branch.
     */
    public final int dialogKind;
    public final Object target;
    public final KeyEvent.Callback callback;

    public DialogStylingCallback(Object target, KeyEvent.Callback callback, int dialogKind) {
        this.dialogKind = dialogKind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onThemeApplied(View view) {
        int i = this.dialogKind;
        KeyEvent.Callback dialog = this.callback;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ImageStyler) obj).apply((StylingImageView) dialog);
                return;
            default:
                AlertIconModel dialogInfo = (AlertIconModel) obj;
                androidx.appcompat.app.AlertDialog themedDialog = (androidx.appcompat.app.AlertDialog) dialog;

                // A null result means the model supplies no header background, and the dialog is
                // left as it is.
                Number number = dialogInfo.getHeaderBackground(themedDialog.getContext());
                if (number != null) {
                    int backgroundRes = number.intValue();
                    ViewGroup header = (ViewGroup) themedDialog.findViewById(R.id.alert_dialog_header);
                    ImageView bannerImage = (ImageView) themedDialog.findViewById(R.id.alert_dialog_banner_image);
                    ViewGroup dialogBody = (ViewGroup) themedDialog.findViewById(com.vellatec.R.id.parentPanel);

                    // Nothing changes unless the header, the banner image and the parent panel are
                    // all found, so a layout without any one of them is left unstyled.
                    if (header != null && bannerImage != null && dialogBody != null) {
                        int padding = themedDialog.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_banner_with_background_padding);
                        // The banner gets equal padding on all four sides from the dimension
                        // resource, then the header gets the background resource.
                        bannerImage.setPaddingRelative(padding, padding, padding, padding);
                        header.setBackgroundResource(backgroundRes);
                    }
                }
                return;
        }
    }
}
