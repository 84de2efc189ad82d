package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;

/**
 * Binding of a row of buttons. inflate adds the footer layout to a container; a view the layout
 * lacks stays null.
 */
public final class ButtonBinding {
    public final View root;
    public final View button;
    public final View icon;
    public final View buttonBar;
    public final View positiveButton;
    public final View negativeButton;
    public final View primaryButton;
    public final View secondaryButton;
    public final View saveButton;
    public final View cancelButton;

    public ButtonBinding(View root) {
        this.root = root;
        this.button = root.findViewById(R.id.button);
        this.icon = root.findViewById(R.id.icon);
        this.buttonBar = root.findViewById(R.id.button_bar);
        this.positiveButton = root.findViewById(R.id.positive_button);
        this.negativeButton = root.findViewById(R.id.negative_button);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
        this.saveButton = root.findViewById(R.id.save_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        // The footer holds every button a page may use; the page gives words to the ones it uses, and
        // the others are hidden before the footer draws.
        root.getViewTreeObserver().addOnPreDrawListener(() -> {
            boolean shown = true;
            for (View b : new View[] {positiveButton, negativeButton, primaryButton, secondaryButton, saveButton, cancelButton}) {
                if (b instanceof TextView && ((TextView) b).length() == 0 && b.getVisibility() == View.VISIBLE) {
                    b.setVisibility(View.GONE);
                    shown = false;
                }
            }
            return shown;
        });
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.bottom_buttons, container, false);
        container.addView(root);
        return new ButtonBinding(root);
    }
}
