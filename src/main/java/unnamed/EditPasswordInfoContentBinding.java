package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingTextView;

/** The views of edit_password_info_content: a saved password's site and its editable user name and password. */
public final class EditPasswordInfoContentBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton cancelButton;
    public final OperaTextInputEditText passwordEditText;
    public final TextInputLayout passwordTextInputLayout;
    public final MaterialButton saveButton;
    public final StylingTextView site;
    public final OperaTextInputEditText usernameEditText;
    public final TextInputLayout usernameTextInputLayout;

    public EditPasswordInfoContentBinding(ScrollView rootView, MaterialButton cancelButton,
            OperaTextInputEditText passwordEditText, TextInputLayout passwordTextInputLayout, MaterialButton saveButton,
            StylingTextView site, OperaTextInputEditText usernameEditText, TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.saveButton = saveButton;
        this.site = site;
        this.usernameEditText = usernameEditText;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
