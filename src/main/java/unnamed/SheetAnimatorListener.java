package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.opera.android.browser.payments.ui.PaymentSheet;

/**
 * Ends the payment sheet's first grow to full height: once the animation is done the sheet matches
 * its parent's height with square corners (as later switches to FULL set at once), and the
 * finished animator is dropped.
 */
public final class SheetAnimatorListener extends AnimatorListenerAdapter {
    public final PaymentSheet sheet;

    public SheetAnimatorListener(PaymentSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        sheet.setLayoutParams(params);
        sheet.updateCornerRadius(1);
        if (sheet.animator == animation) {
            sheet.animator = null;
        }
    }
}
