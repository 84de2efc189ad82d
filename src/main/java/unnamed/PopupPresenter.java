package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What a prompt popup (bottom sheet) shows: an icon (from a resource, or from iconSource), a
 * title and a subtitle, a message or a view of its own, and up to two buttons with their
 * actions.
 */
public class PopupPresenter {

    /** Gives the popup's icon when no icon resource is set. */
    public interface Listener {
        Drawable getIcon();
    }

    /** Run when its button is clicked. */
    public interface Action extends Runnable {
    }

    public interface PopupAction extends Action {
    }

    public interface Task extends PopupAction {
    }

    public final Listener iconSource;
    public final int iconRes;
    public final CharSequence title;
    public final int subtitleRes;
    public final CharSequence message;
    public final View contentView;
    public final CharSequence negativeText;
    public final Action negativeAction;
    public final CharSequence positiveText;
    public final Action positiveAction;
    /** Whether a button click also closes the popup. */
    public final boolean dismissOnClick;
    /** Theme attribute of the icon's tint; 0 leaves the icon as it is. */
    public final int iconTintAttr;
    /** Whether the buttons stand one above the other rather than side by side. */
    public final boolean stackedButtons;
    /** Run when the popup closes. */
    public final Action onDismiss;
    /** The positive button's action, read by its click handler. */
    public final Runnable clickAction;

    public PopupPresenter(Listener iconSource, int iconRes, CharSequence title, int subtitleRes,
            CharSequence message, View contentView, CharSequence negativeText, Action negativeAction,
            CharSequence positiveText, Action positiveAction, boolean dismissOnClick, int iconTintAttr,
            boolean stackedButtons, Action onDismiss) {
        this.iconSource = iconSource;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitleRes = subtitleRes;
        this.message = message;
        this.contentView = contentView;
        this.negativeText = negativeText;
        this.negativeAction = negativeAction;
        this.positiveText = positiveText;
        this.positiveAction = positiveAction;
        this.dismissOnClick = dismissOnClick;
        this.iconTintAttr = iconTintAttr;
        this.stackedButtons = stackedButtons;
        this.onDismiss = onDismiss;
        this.clickAction = positiveAction;
    }
}
