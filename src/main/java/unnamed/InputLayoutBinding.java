package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;

/** A dropdown field's frame of the save-as-PDF sheet: the frame and its text input layout. */
public final class InputLayoutBinding {
    public final View root;
    public final TextInputLayout inputLayout;

    public InputLayoutBinding(View root, TextInputLayout inputLayout) {
        this.root = root;
        this.inputLayout = inputLayout;
    }

    public static InputLayoutBinding bind(View root) {
        TextInputLayout inputLayout = (TextInputLayout) BindingUtils.findChildViewById(root, R.id.input_layout);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.input_layout)));
        }
        return new InputLayoutBinding(root, inputLayout);
    }
}
