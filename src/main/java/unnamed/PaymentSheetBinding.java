package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.DialogTitle;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ethereum.RoundTokenIcon;

/**
 * The views of the wallet's confirm payment sheet (NetworkSheetFactory.ConfirmPaymentSheet),
 * named after their ids.
 */
public final class PaymentSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView amount;
    public final ButtonPair buttons;
    public final TextView convertedAmount;
    public final TextView currency;
    public final LayoutDirectionLinearLayout ethereumOrTokenAmount;
    public final RoundTokenIcon icon;
    public final StylingTextView paymentFee;
    public final LayoutDirectionLinearLayout paymentGasPriceContainerDebug;
    public final StylingTextView paymentGasPriceDebug;
    public final StylingTextView paymentRecipientAddress;
    public final StylingImageView paymentRecipientAddressBlocky;
    public final StylingTextView paymentRecipientUrl;
    public final StylingTextView paymentSubtitle;
    public final LayoutDirectionFrameLayout paymentSubtitleContainer;
    public final DialogTitle paymentTitle;
    public final StylingTextView paymentTotal;
    public final LayoutDirectionLinearLayout paymentTotalSection;
    public final StylingTextView previousTransactions;
    public final StylingTextView sendToTitle;
    public final StylingImageView walletButton;
    public final LayoutDirectionLinearLayout warningAdditionalData;
    /** The collectible's row (the binder checks it is there). */
    public final LinearLayout collectibleAmount;

    public PaymentSheetBinding(LinearLayout root, TextView amount, ButtonPair buttons, TextView convertedAmount, TextView currency, LayoutDirectionLinearLayout ethereumOrTokenAmount, RoundTokenIcon icon, StylingTextView paymentFee, LayoutDirectionLinearLayout paymentGasPriceContainerDebug, StylingTextView paymentGasPriceDebug, StylingTextView paymentRecipientAddress, StylingImageView paymentRecipientAddressBlocky, StylingTextView paymentRecipientUrl, StylingTextView paymentSubtitle, LayoutDirectionFrameLayout paymentSubtitleContainer, DialogTitle paymentTitle, StylingTextView paymentTotal, LayoutDirectionLinearLayout paymentTotalSection, StylingTextView previousTransactions, StylingTextView sendToTitle, StylingImageView walletButton, LayoutDirectionLinearLayout warningAdditionalData) {
        this.root = root;
        this.amount = amount;
        this.buttons = buttons;
        this.convertedAmount = convertedAmount;
        this.currency = currency;
        this.ethereumOrTokenAmount = ethereumOrTokenAmount;
        this.icon = icon;
        this.paymentFee = paymentFee;
        this.paymentGasPriceContainerDebug = paymentGasPriceContainerDebug;
        this.paymentGasPriceDebug = paymentGasPriceDebug;
        this.paymentRecipientAddress = paymentRecipientAddress;
        this.paymentRecipientAddressBlocky = paymentRecipientAddressBlocky;
        this.paymentRecipientUrl = paymentRecipientUrl;
        this.paymentSubtitle = paymentSubtitle;
        this.paymentSubtitleContainer = paymentSubtitleContainer;
        this.paymentTitle = paymentTitle;
        this.paymentTotal = paymentTotal;
        this.paymentTotalSection = paymentTotalSection;
        this.previousTransactions = previousTransactions;
        this.sendToTitle = sendToTitle;
        this.walletButton = walletButton;
        this.warningAdditionalData = warningAdditionalData;
        this.collectibleAmount = root.findViewById(R.id.collectible_amount);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
