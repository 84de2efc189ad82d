package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;

/** The button row of a sheet: its frame and the primary and secondary buttons. */
public final class SheetButtonsBinding implements ViewBinding {
    public final View root;
    public final MaterialButton primary;
    public final MaterialButton secondary;

    public SheetButtonsBinding(View root, MaterialButton primary, MaterialButton secondary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** Finds both buttons under root; a missing one throws, naming its id. */
    public static SheetButtonsBinding bind(View root) {
        int id = R.id.primary;
        MaterialButton primary = (MaterialButton) BindingUtils.findChildViewById(root, id);
        if (primary != null) {
            id = R.id.secondary;
            MaterialButton secondary = (MaterialButton) BindingUtils.findChildViewById(root, id);
            if (secondary != null) {
                return new SheetButtonsBinding(root, primary, secondary);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
