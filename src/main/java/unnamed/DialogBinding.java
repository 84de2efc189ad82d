package unnamed;

import android.widget.LinearLayout;
import com.opera.android.custom_views.RadioButton;

/** The views of a two-option dialog (always / never), with the layout kind it was inflated from. */
public final class DialogBinding {
    public final LinearLayout root;
    public final RadioButton alwaysOption;
    public final RadioButton neverOption;
    public final int kind;

    public DialogBinding(LinearLayout root, RadioButton alwaysOption, RadioButton neverOption, int kind) {
        this.root = root;
        this.alwaysOption = alwaysOption;
        this.neverOption = neverOption;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
