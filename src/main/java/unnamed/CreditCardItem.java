package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.browser.operb.R;
import com.opera.android.autofill.CreditCard;

/**
 * A card option of the payment method section: titled by its shown number, described by its
 * holder and expiry, and the network's name when the payment app names one. A card without a
 * holder name or billing address is incomplete.
 */
public final class CreditCardItem extends OptionItem2 {
    public final CreditCard card;
    public final String networkName;
    public final String label;

    public CreditCardItem(Context context, CreditCard card, String networkName) {
        this.card = card;
        this.networkName = networkName;
        this.label = isComplete() ? null : context.getString(R.string.payments_more_information_required);
    }

    @Override
    public String getId() {
        return card.getGuid();
    }

    @Override
    public String getName() {
        return card.label;
    }

    @Override
    public CharSequence getDescription() {
        return buildDescription(false);
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    public CharSequence getStyledDescription() {
        return buildDescription(true);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isComplete() {
        return TextUtils.getTrimmedLength(card.getName()) != 0 && !TextUtils.isEmpty(card.getBillingAddressId());
    }

    @Override
    public int getIconRes() {
        return card.iconId;
    }

    /** The shown number (bold if asked), then the holder, the expiry and the network name, one a line. */
    public CharSequence buildDescription(boolean boldNumber) {
        SpannableStringBuilder builder = new SpannableStringBuilder(card.label);
        if (boldNumber) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 0);
        }
        if (TextUtils.getTrimmedLength(card.getName()) != 0) {
            builder.append("\n").append(card.getName());
        }
        builder.append("\n").append(card.getMonth()).append("/").append(card.getYear());
        if (!TextUtils.isEmpty(networkName)) {
            builder.append("\n").append(networkName);
        }
        return builder;
    }
}
