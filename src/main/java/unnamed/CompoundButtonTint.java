package unnamed;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/** The tint of a compound button's check mark. */
public final class CompoundButtonTint {
    private CompoundButtonTint() {
    }

    public static void setTint(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList get(CompoundButton button) {
        return button.getButtonTintList();
    }
}
