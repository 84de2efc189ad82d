package unnamed;

import android.view.View;

import com.browser.operb.R;

/** Binding of a view holding a pair of buttons and the texts around them; absent views are null. */
public final class ButtonPair {
    public final View root;
    public final View confirmButton;
    public final View cancelButton;
    public final View primaryButton;
    public final View secondaryButton;
    public final View titleText;
    public final View bodyText;
    public final View locationIcon;
    public final View optionsScrollView;
    public final View name;
    public final View logo;
    public final View image;

    public ButtonPair(View root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
        this.titleText = root.findViewById(R.id.title_text);
        this.bodyText = root.findViewById(R.id.body_text);
        this.locationIcon = root.findViewById(R.id.location_icon);
        this.optionsScrollView = root.findViewById(R.id.options_scroll_view);
        this.name = root.findViewById(R.id.name);
        this.logo = root.findViewById(R.id.logo);
        this.image = root.findViewById(R.id.image);
    }

    public static ButtonPair bind(View root) {
        return new ButtonPair(root);
    }
}
