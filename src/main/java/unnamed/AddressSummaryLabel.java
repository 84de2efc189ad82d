/*
 * Builds a suggestion description from an address. It lists the full name, phone number and email
 * on separate lines, each only when the payment options request it and the address has a value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.autofill.Address;
import com.opera.android.browser.payments.ui.PaymentOptions;

public final class AddressSummaryLabel extends AutofillSuggestion {
    public final PaymentOptions displayOptions;

    public AddressSummaryLabel(Context context, Address address, int i, PaymentOptions options) {
        super(context, address, i);
        this.displayOptions = options;
    }

    /**
     * Returns the builder itself as the CharSequence. With name and email requested but phone not,
     * the result is the name, a newline, then the email; with nothing to show it is empty.
     */
    @Override
    public final CharSequence buildDescription(boolean z) {
        PaymentOptions options = this.displayOptions;
        StringBuilder sb = new StringBuilder();
        // A whitespace-only name counts as absent, while phone and email are skipped only when
        // null or empty.
        if (options.requestName && TextUtils.getTrimmedLength(this.address.getFullName()) != 0) {
            sb.append(this.address.getFullName());
        }
        if (options.requestPhone && !TextUtils.isEmpty(this.address.getPhoneNumber())) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(this.address.getPhoneNumber());
        }
        if (options.requestEmail && !TextUtils.isEmpty(this.address.getEmailAddress())) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(this.address.getEmailAddress());
        }
        return sb;
    }
}
