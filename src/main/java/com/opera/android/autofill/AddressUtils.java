/*
 * Copies an Address into a SelectionValue and checks an Address against the fields its country
 * requires, with that set of fields coming from a native call. The int result codes map to string
 * resources through getErrorMessageId.
 */
package com.opera.android.autofill;

import J.N;

import android.text.TextUtils;

import com.browser.operb.R;

import java.util.HashSet;

import unnamed.SelectionValue;

public final class AddressUtils {
    public static SelectionValue convertAddress(Address address) {
        SelectionValue out = new SelectionValue(0);
        out.countryCode = address.getCountryCode();
        // Lines are split on newlines; an empty street address gives one empty line.
        out.streetLines = address.getStreetAddress().split("\n");
        out.region = address.getRegion();
        out.locality = address.getLocality();
        out.dependentLocality = address.getDependentLocality();
        out.postalCode = address.getPostalCode();
        out.sortingCode = address.getSortingCode();
        out.organization = address.getCompanyName();
        out.recipient = address.getFullName();
        out.phoneNumber = address.getPhoneNumber();
        return out;
    }

    public static int validateAddress(
            AutofillManager autofillManager,
            Address address) {
        String countryCode = address.getCountryCode();
        HashSet<AddressEditorManager.AddressField> fields = new HashSet<>();
        // The native call fills the set with the fields required for this country.
        N.Mpz0g1yo(countryCode, fields);
        // Codes: 1 valid, 2 an address field empty, 3 recipient missing, 4 phone number invalid, 6
        // more than one kind of problem; 5 is mapped below but not returned here.
        int result = 1;

        for (AddressEditorManager.AddressField field : fields) {
            // Country and recipient are not checked in the loop; the recipient is checked
            // separately afterward.
            if (field == AddressEditorManager.AddressField.COUNTRY
                    || field == AddressEditorManager.AddressField.RECIPIENT) {
                continue;
            }

            String value;
            switch (field) {
                case LOCALITY:
                    value = address.getLocality();
                    break;
                case ADMIN_AREA:
                    value = address.getRegion();
                    break;
                case DEPENDENT_LOCALITY:
                    value = address.getDependentLocality();
                    break;
                case POSTAL_CODE:
                    value = address.getPostalCode();
                    break;
                case SORTING_CODE:
                    value = address.getSortingCode();
                    break;
                case ORGANIZATION:
                    value = address.getCompanyName();
                    break;
                case STREET_ADDRESS:
                    value = address.getStreetAddress();
                    break;
                case COUNTRY:
                    value = address.getCountryCode();
                    break;
                case RECIPIENT:
                    value = address.getFullName();
                    break;
                default:
                    throw new IllegalArgumentException();
            }

            // A value of only whitespace counts as empty, and several empty fields still give 2.
            if (TextUtils.getTrimmedLength(value) == 0) result = 2;
        }

        // More than one problem is reported as more information required.
        if (TextUtils.getTrimmedLength(address.getFullName()) == 0) {
            // Trace: an empty street plus an empty name returns 6 here; only an empty name gives
            // 3, and a bad phone number after that returns 6.
            if (result != 1) return 6;
            result = 3;
        }

        // The phone number is validated natively against the address country.
        if (!N.MQ1o0vJQ(address.getPhoneNumber(), address.getCountryCode())) {
            if (result != 1) return 6;
            result = 4;
        }

        return result;
    }

    /**
     * Codes that are not mapped, 1 among them, return 0 to mean no message.
     */
    public static int getErrorMessageId(int error) {
        switch (error) {
            case 2:
                return R.string.payments_invalid_address;
            case 3:
                return R.string.payments_recipient_required;
            case 4:
                return R.string.payments_phone_number_required;
            case 5:
                return R.string.payments_email_required;
            case 6:
                return R.string.payments_more_information_required;
            default:
                return 0;
        }
    }
}
