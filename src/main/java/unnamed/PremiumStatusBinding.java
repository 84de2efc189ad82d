package unnamed;

import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.PullSpinner;

/** The views of the premium status screen (MultiCallback kind 6 fills them from a PremiumStatus). */
public final class PremiumStatusBinding {
    public final View root;
    public final TextView startDateLabel;
    public final TextView startDateText;
    public final TextView renewalDateLabel;
    public final TextView renewalDateText;
    public final TextView googlePlayNote;
    public final View manageButton;
    public final ProductCardBinding productCard;
    public final View infoSection;
    public final View renewButton;
    public final TextView hintText;
    public final TextView statusText;
    public final PullSpinner loadingView;

    public PremiumStatusBinding(View root, TextView startDateLabel, TextView startDateText, TextView renewalDateLabel,
            TextView renewalDateText, TextView googlePlayNote, View manageButton, ProductCardBinding productCard,
            View infoSection, View renewButton, TextView hintText, TextView statusText, PullSpinner loadingView) {
        this.root = root;
        this.startDateLabel = startDateLabel;
        this.startDateText = startDateText;
        this.renewalDateLabel = renewalDateLabel;
        this.renewalDateText = renewalDateText;
        this.googlePlayNote = googlePlayNote;
        this.manageButton = manageButton;
        this.productCard = productCard;
        this.infoSection = infoSection;
        this.renewButton = renewButton;
        this.hintText = hintText;
        this.statusText = statusText;
        this.loadingView = loadingView;
    }
}
