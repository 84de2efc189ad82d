package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.StylingImageView;

/** The navigation panel's settings row: its root view, "done" button and icon. */
public final class SettingsButton {
    public final View root;
    public final MaterialButton button;
    public final StylingImageView icon;
    public final int kind;

    public SettingsButton(View root, MaterialButton button, StylingImageView icon, int kind) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.kind = kind;
    }
}
