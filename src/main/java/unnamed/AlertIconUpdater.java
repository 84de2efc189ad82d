/*
 * Shows or hides a dialog's top icon each time a theme is applied. onThemeApplied asks the
 * AlertIconModel for the icon resource, scale type, icon tint, background resource and background
 * tint, each resolved against the themed view's context. It then finds the icon container and icon
 * view in the AlertDialog and applies those values to them. Nothing changes when the model gives
 * no icon id or when either view is missing from the dialog's layout.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.ViewThemeModifier;

public final class AlertIconUpdater implements ViewThemeModifier.ThemeListener {

    public final AlertIconModel iconModel;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AlertIconUpdater(AlertIconModel iconModel, androidx.appcompat.app.AlertDialog dialog) {
        this.iconModel = iconModel;
        this.dialog = dialog;
    }

    @Override
    public final void onThemeApplied(View view) {
        AlertIconModel iconModel = this.iconModel;
        // A null id means the model offers no icon, so the dialog is left as it is; an id of zero
        // is handled below.
        Number iconResIdObject = iconModel.getIconResId(view.getContext());
        if (iconResIdObject != null) {
            int iconResId = iconResIdObject.intValue();
            ImageView.ScaleType scaleType = iconModel.getScaleType();
            ColorStateList itemColorStateList = iconModel.getIconTint(view.getContext());
            int backgroundResId = iconModel.getBackgroundResId(view.getContext());
            ColorStateList backgroundItemColorStateList = iconModel.getBackgroundTint(view.getContext());
            androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
            ViewGroup iconContainerView = (ViewGroup) alertDialog.findViewById(R.id.alert_dialog_top_icon_container);
            StylingImageView iconView = (StylingImageView) alertDialog.findViewById(R.id.alert_dialog_top_icon);
            if (iconContainerView != null && iconView != null) {
                // An id of 0 hides the whole container instead of leaving an empty frame;
                // visibility is set again on every theme pass.
                iconContainerView.setVisibility(iconResId == 0 ? View.GONE : View.VISIBLE);
                iconView.setImageResource(iconResId);
                iconView.setScaleType(scaleType);
                iconView.setImageTintList(itemColorStateList);
                iconView.setBackgroundResource(backgroundResId);
                iconView.backgroundTint.setColors(backgroundItemColorStateList);
            }
        }
    }
}
