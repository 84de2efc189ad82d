package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.StylingImageView;

/**
 * The views of base_premium_or_account_onboarding_fragment: the page's image, title and message,
 * its content frame and the stub its buttons are inflated into. The secondary button's separator
 * may be absent (null).
 */
public final class OnboardingViewHolder {
    public final ConstraintLayout root;
    public final ViewStub buttonContainer;
    public final FrameLayout content;
    public final StylingImageView image;
    public final TextView message;
    public final View secondaryButtonSeparator;
    public final TextView title;

    public OnboardingViewHolder(ConstraintLayout root, ViewStub buttonContainer, FrameLayout content,
            StylingImageView image, TextView message, View secondaryButtonSeparator, TextView title) {
        this.root = root;
        this.buttonContainer = buttonContainer;
        this.content = content;
        this.image = image;
        this.message = message;
        this.secondaryButtonSeparator = secondaryButtonSeparator;
        this.title = title;
    }
}
