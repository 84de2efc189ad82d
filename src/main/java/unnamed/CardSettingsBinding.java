package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of autofill_card_settings_content: the card holder name and number fields, the
 * expiry month and year pickers, the billing address picker and the supported-networks row.
 */
public final class CardSettingsBinding implements ViewBinding {
    public final LayoutDirectionLinearLayout root;
    public final InputLayoutBinding billingAddress;
    public final StylingTextView expirationLabel;
    public final InputLayoutBinding month;
    public final TextInputLayout nameLayout;
    public final TextInputLayout numberLayout;
    public final StylingTextView requiredFieldsLabel;
    public final LayoutDirectionLinearLayout supportedNetworksContainer;
    public final StylingTextView supportedNetworksLabel;
    public final HorizontalScrollView supportedNetworksScrollview;
    public final InputLayoutBinding year;

    public CardSettingsBinding(LayoutDirectionLinearLayout root, InputLayoutBinding billingAddress,
                               StylingTextView expirationLabel, InputLayoutBinding month,
                               TextInputLayout nameLayout, TextInputLayout numberLayout,
                               StylingTextView requiredFieldsLabel,
                               LayoutDirectionLinearLayout supportedNetworksContainer,
                               StylingTextView supportedNetworksLabel,
                               HorizontalScrollView supportedNetworksScrollview, InputLayoutBinding year) {
        this.root = root;
        this.billingAddress = billingAddress;
        this.expirationLabel = expirationLabel;
        this.month = month;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
        this.requiredFieldsLabel = requiredFieldsLabel;
        this.supportedNetworksContainer = supportedNetworksContainer;
        this.supportedNetworksLabel = supportedNetworksLabel;
        this.supportedNetworksScrollview = supportedNetworksScrollview;
        this.year = year;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
