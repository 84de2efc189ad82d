/*
 * Adapts a saved address into a selectable option. The name and id come from the address, and the
 * description stacks the non-blank name, address label and phone number on separate lines,
 * optionally with the name in bold. Type 1 marks a complete entry with no label; any other type
 * shows an error message chosen from that type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AddressUtils;

public class AutofillSuggestion extends OptionItem2 {

    public final Address address;
    public final int type;
    public final String label;

    public AutofillSuggestion(Context context, Address address, int type) {
        this.address = address;
        this.type = type;
        // Only type 1 skips the lookup, so isComplete() returning true and a null label always go
        // together.
        this.label = type != 1 ? context.getString(AddressUtils.getErrorMessageId(type)) : null;
    }

    @Override
    public final String getName() {
        return address.getFullName();
    }

    @Override
    public final CharSequence getDescription() {
        return buildDescription(false);
    }

    @Override
    public final String getId() {
        return address.getGuid();
    }

    @Override
    public final CharSequence getLabel() {
        return label;
    }


    @Override
    public final CharSequence getStyledDescription() {
        return buildDescription(true);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isComplete() {
        return type == 1;
    }

    /**
     * Each part is added only when its trimmed length is non-zero; for example name "Ann", a blank
     * label and phone "555" give "Ann\n555".
     */
    public CharSequence buildDescription(boolean boldName) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Address address = this.address;

        if (TextUtils.getTrimmedLength(address.getFullName()) != 0) {

            builder.append(address.getFullName());

            if (boldName) {
                // The span runs from 0 to the current length, which at this point holds only the
                // name.
                builder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        0,
                        builder.length(), 0);
            }
        }

        if (TextUtils.getTrimmedLength(address.label) != 0) {
            builder.append("\n").append(address.label);
        }

        if (TextUtils.getTrimmedLength(address.getPhoneNumber()) != 0) {
            builder.append("\n").append(address.getPhoneNumber());
        }

        return builder;
    }
}
