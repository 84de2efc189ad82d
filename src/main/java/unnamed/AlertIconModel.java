package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.ui.DialogDefinition;

/**
 * A dialog with a title, message or content view, and optionally an icon over it: each part
 * comes from its getter, none when it gives null. The icon and a header background are styled
 * once the dialog shows.
 */
public abstract class AlertIconModel extends DialogDefinition {

    /** @param style 1 for a dialog whose content scrolls, 0 otherwise */
    public AlertIconModel(int style) {
        super(style == 1);
    }

    public String getTitle(Context context) {
        return null;
    }

    public CharSequence getMessage(Context context) {
        return null;
    }

    public View createContentView(Context context) {
        return null;
    }

    /** The icon shown over the dialog, a drawable resource; null for none. */
    public Integer getIcon() {
        return getIconRes();
    }

    /** The icon's drawable resource as a subclass names it (getIcon hands it on); null for none. */
    public Integer getIconRes() {
        return null;
    }

    /** The icon's background drawable, a resource resolved from the theme (getBackgroundResId hands it on); 0 for none. */
    public int getIconColor(Context context) {
        return 0;
    }

    /** Where the dialog sits on the screen, as a subclass asks; null for the default. */
    public Integer getGravity() {
        return null;
    }

    /** The style of the icon over the dialog (its size and frame); null for the default. */
    public Integer getPriority() {
        return null;
    }

    /** The icon's resource; subclasses may resolve it from the dialog's theme. */
    public Number getIconResId(Context context) {
        return getIcon();
    }

    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    public ColorStateList getIconTint(Context context) {
        return null;
    }

    public int getBackgroundResId(Context context) {
        return getIconColor(context);
    }

    public ColorStateList getBackgroundTint(Context context) {
        return null;
    }

    /** The resource of the negative button's text; null for none. */
    public Integer getNegativeButtonRes() {
        return null;
    }

    /** The tint of the dialog's buttons; null keeps the theme's. */
    public ColorStateList getButtonColorList(Context context) {
        return null;
    }

    /** A background drawable for the dialog's header; null keeps the header as it is. */
    public Number getHeaderBackground(Context context) {
        return null;
    }

    @Override
    public void onCreateDialog(AlertDialog.Builder builder) {
        Context context = builder.getContext();
        String title = getTitle(context);
        if (title != null) {
            builder.setTitle(title);
        }
        CharSequence message = getMessage(context);
        if (message != null) {
            builder.setMessage(message);
        }
        View content = createContentView(context);
        if (content != null) {
            builder.setView(content);
        }
    }

    @Override
    public void onShowDialog(AlertDialog dialog) {
        super.onShowDialog(dialog);
        new AlertIconUpdater(this, dialog).onThemeApplied(dialog.getWindow().getDecorView());
        new DialogStylingCallback(this, dialog, 1).onThemeApplied(dialog.getWindow().getDecorView());
    }
}
