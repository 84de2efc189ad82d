package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaTextInputEditText;

/** The views of favorite_fragment_add: the favorite's name and address inputs with their layouts. */
public final class FavoriteFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final OperaTextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final OperaTextInputEditText urlInput;
    public final TextInputLayout urlLayout;

    public FavoriteFormBinding(LinearLayout root, OperaTextInputEditText nameInput, TextInputLayout nameLayout,
            OperaTextInputEditText urlInput, TextInputLayout urlLayout) {
        this.root = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
