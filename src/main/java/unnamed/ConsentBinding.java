package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jensdriller.libs.undobar.MaxWidthLinearLayout;
import com.opera.android.custom_views.ButtonBarLayout;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.widget.SpinnerMaterialButton;

/** The views of consent_fragment that ConsentFragment keeps: its buttons, content, footer and logo. */
public final class ConsentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SpinnerMaterialButton allowButton;
    public final ButtonBarLayout buttonBar;
    public final MaxWidthLinearLayout content;
    public final MaterialButton customizeButton;
    public final TextView footer;
    public final OperaIntroView introLogo;

    public ConsentBinding(ConstraintLayout root, SpinnerMaterialButton allowButton, ButtonBarLayout buttonBar,
                          MaxWidthLinearLayout content, MaterialButton customizeButton, TextView footer,
                          OperaIntroView introLogo) {
        this.root = root;
        this.allowButton = allowButton;
        this.buttonBar = buttonBar;
        this.content = content;
        this.customizeButton = customizeButton;
        this.footer = footer;
        this.introLogo = introLogo;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
