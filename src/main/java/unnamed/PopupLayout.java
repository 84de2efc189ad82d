package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionRelativeLayout;

/**
 * The view of a PopupPresenter: its icon, title, subtitle, message and content view over its
 * negative and positive buttons. A button runs its action and, when the presenter dismisses on
 * click, asks the listener to close the popup.
 */
public final class PopupLayout {

    /** Closes the popup. */
    public interface Listener {
        void onCloseRequested();
    }

    public final LayoutDirectionRelativeLayout root;
    public final LinearLayout content;

    public PopupLayout(LayoutDirectionRelativeLayout root, LinearLayout content) {
        this.root = root;
        this.content = content;
    }

    /**
     * Builds the view. A floating popup (a panel over the page) is a card in the middle of the
     * root, and a touch on the root outside the card closes it; otherwise the content fills the
     * root's width, as in a bottom sheet.
     */
    public static PopupLayout inflate(Context context, PopupPresenter presenter, Listener listener, boolean floating) {
        int padding = dp(context, 24);
        LayoutDirectionRelativeLayout root = new LayoutDirectionRelativeLayout(context, null);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding / 2);
        content.setClickable(true);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        content.setBackgroundColor(a.getColor(0, 0xffffffff));
        a.recycle();

        Drawable icon = presenter.iconRes != 0 ? ContextDrawables.getDrawable(context, presenter.iconRes)
                : presenter.iconSource != null ? presenter.iconSource.getIcon() : null;
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            if (presenter.iconTintAttr != 0) {
                TypedValue value = new TypedValue();
                if (context.getTheme().resolveAttribute(presenter.iconTintAttr, value, true)) {
                    iconView.setImageTintList(value.resourceId != 0
                            ? ContextDrawables.getColorStateList(context, value.resourceId)
                            : ColorStateList.valueOf(value.data));
                }
            }
            content.addView(iconView, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        }
        addText(content, presenter.title, android.R.style.TextAppearance_Material_Title);
        if (presenter.subtitleRes != 0) {
            addText(content, context.getText(presenter.subtitleRes), android.R.style.TextAppearance_Material_Subhead);
        }
        addText(content, presenter.message, android.R.style.TextAppearance_Material_Body1);
        if (presenter.contentView != null) {
            if (presenter.contentView.getParent() != null) {
                ((ViewGroup) presenter.contentView.getParent()).removeView(presenter.contentView);
            }
            content.addView(presenter.contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(presenter.stackedButtons ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        buttons.setGravity(presenter.stackedButtons ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        addButton(buttons, presenter.negativeText, presenter.negativeAction, presenter.dismissOnClick, listener);
        addButton(buttons, presenter.positiveText, presenter.positiveAction, presenter.dismissOnClick, listener);
        if (buttons.getChildCount() > 0) {
            content.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        RelativeLayout.LayoutParams params;
        if (floating) {
            params = new RelativeLayout.LayoutParams(dp(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            root.setOnClickListener(v -> listener.onCloseRequested());
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        root.addView(content, params);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                floating ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopupLayout(root, content);
    }

    private static void addText(LinearLayout parent, CharSequence text, int appearance) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView view = new TextView(parent.getContext());
        view.setTextAppearance(appearance);
        view.setText(text);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setPadding(0, dp(parent.getContext(), 8), 0, 0);
        parent.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void addButton(LinearLayout parent, CharSequence text, Runnable action, boolean dismiss,
            Listener listener) {
        if (text == null || text.length() == 0) {
            return;
        }
        Button button = new Button(parent.getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
            if (dismiss) {
                listener.onCloseRequested();
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
