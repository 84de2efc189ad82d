package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/**
 * The first-use dialog of a feature screen (VPN, night mode): the feature's icon on a round
 * background of the theme colour attribute, a title, the two subtitle lines as the message and a
 * "got it" button.
 */
public final class FtuDialogRequest extends DialogDefinition {
    public final int iconRes;
    public final int iconBackgroundAttr;
    public final int titleRes;
    public final int subtitle1Res;
    public final int subtitle2Res;

    public FtuDialogRequest(int iconRes, int iconBackgroundAttr, int titleRes, int subtitle1Res, int subtitle2Res) {
        super(false);
        this.iconRes = iconRes;
        this.iconBackgroundAttr = iconBackgroundAttr;
        this.titleRes = titleRes;
        this.subtitle1Res = subtitle1Res;
        this.subtitle2Res = subtitle2Res;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        Context context = builder.getContext();
        builder.setTitle(titleRes);
        builder.setMessage(context.getString(subtitle1Res) + "\n" + context.getString(subtitle2Res));
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        if (icon != null) {
            ShapeDrawable background = new ShapeDrawable(new OvalShape());
            background.getPaint().setColor(ThemeAttributes2.resolveColorWithDefault(context, iconBackgroundAttr));
            builder.setIcon(new LayerDrawable(new Drawable[]{background, icon}));
        }
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.got_it_button);
    }
}
