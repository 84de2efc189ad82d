package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;

/** The views of password_info_content: a saved password's site, user name and password. */
public final class PasswordInfoBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton deleteButton;
    public final MaterialButton editButton;
    public final StylingTextView password;
    public final StylingImageButton passwordCopy;
    public final StylingTextView passwordLabel;
    public final StylingImageButton showPassword;
    public final StylingTextView site;
    public final StylingTextView siteLabel;
    public final StylingTextView username;
    public final StylingImageButton usernameCopy;
    public final StylingTextView usernameLabel;

    public PasswordInfoBinding(ScrollView root, MaterialButton deleteButton, MaterialButton editButton,
            StylingTextView password, StylingImageButton passwordCopy, StylingTextView passwordLabel,
            StylingImageButton showPassword, StylingTextView site, StylingTextView siteLabel,
            StylingTextView username, StylingImageButton usernameCopy, StylingTextView usernameLabel) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.password = password;
        this.passwordCopy = passwordCopy;
        this.passwordLabel = passwordLabel;
        this.showPassword = showPassword;
        this.site = site;
        this.siteLabel = siteLabel;
        this.username = username;
        this.usernameCopy = usernameCopy;
        this.usernameLabel = usernameLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
