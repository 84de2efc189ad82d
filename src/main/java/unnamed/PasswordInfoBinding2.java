package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of create_sync_passphrase: the passphrase and its confirmation, each in its input
 * layout, and the info texts.
 */
public final class PasswordInfoBinding2 implements ViewBinding {
    public final LayoutDirectionRelativeLayout root;
    public final OperaTextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final OperaTextInputEditText enterInput;
    public final TextInputLayout enterLayout;
    public final StylingTextView infoHeader1;
    public final StylingTextView infoHeader2;
    public final StylingTextView infoHeader3;
    public final StylingImageView infoIcon;
    public final StylingTextView infoText1;
    public final StylingTextView infoText2;
    public final StylingTextView infoText3;

    public PasswordInfoBinding2(LayoutDirectionRelativeLayout root, OperaTextInputEditText confirmInput,
            TextInputLayout confirmLayout, OperaTextInputEditText enterInput, TextInputLayout enterLayout,
            StylingTextView infoHeader1, StylingTextView infoHeader2, StylingTextView infoHeader3,
            StylingImageView infoIcon, StylingTextView infoText1, StylingTextView infoText2,
            StylingTextView infoText3) {
        this.root = root;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.enterInput = enterInput;
        this.enterLayout = enterLayout;
        this.infoHeader1 = infoHeader1;
        this.infoHeader2 = infoHeader2;
        this.infoHeader3 = infoHeader3;
        this.infoIcon = infoIcon;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
