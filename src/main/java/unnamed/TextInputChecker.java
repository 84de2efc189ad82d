/*
 * Decides whether a view holds sensitive text. A TextView counts when its input type is a
 * password, person-name, postal-address, phone or email type, when it uses a password
 * transformation, when its text is an email address, or when its whitespace-free text passes a
 * Luhn check for 12 to 19 digits. Each check first returns false if CrashGuard has disabled it,
 * and sends any Throwable to CrashGuard and returns false instead of throwing. The static entry
 * point does the same around the checks, which run on the INSTANCE singleton.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

public final class TextInputChecker {
    public static final TextInputChecker INSTANCE = new TextInputChecker();

    public static final boolean isSensitiveInput(View view) {
        if (CrashGuard.isDisabled(TextInputChecker.class)) {
            return false;
        }
        try {
            // Non-TextView views, and null, are never sensitive.
            if (!(view instanceof TextView)) {
                return false;
            }
            // The checks short-circuit: password and card checks run first, and the first true
            // result stops the rest.
            if (INSTANCE.isPasswordInputType((TextView) view) || INSTANCE.isValidCardNumber((TextView) view)) {
                return true;
            }
            if (INSTANCE.isPersonNameInputType((TextView) view) || INSTANCE.isPostalAddressInputType((TextView) view) || INSTANCE.isPhoneInputType((TextView) view) || INSTANCE.isEmailAddressInputType((TextView) view)) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(TextInputChecker.class, throwable);
            return false;
        }
    }

    private final boolean isPasswordInputType(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }
        try {
            // 128 is InputType.TYPE_TEXT_VARIATION_PASSWORD, compared against the whole input
            // type. Any other value, such as 129, falls back to the password transformation-method
            // test.
            if (textView.getInputType() != 128) {
                return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
            }
            return true;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return false;
        }
    }

    private final boolean isPersonNameInputType(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }
        try {
            // 96 is InputType.TYPE_TEXT_VARIATION_PERSON_NAME, matched only as the exact full
            // input type.
            if (textView.getInputType() == 96) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return false;
        }
    }

    private final boolean isPostalAddressInputType(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }
        try {
            // 112 is InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, matched exactly.
            if (textView.getInputType() == 112) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return false;
        }
    }

    private final boolean isPhoneInputType(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }
        try {
            // 3 is InputType.TYPE_CLASS_PHONE, matched only when no variation or flag bits are
            // set.
            if (textView.getInputType() == 3) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return false;
        }
    }

    private final boolean isEmailAddressInputType(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }
        try {
            // 32 is InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS. Other input types fall back to
            // matching the whole text against Patterns.EMAIL_ADDRESS, and null or empty text
            // counts as not an email.
            if (textView.getInputType() == 32) {
                return true;
            } else {
                String text = ViewTextUtils.getTextString(textView);
                if (text != null && text.length() != 0) {
                    return Patterns.EMAIL_ADDRESS.matcher(text).matches();
                }
                return false;
            }
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return false;
        }
    }

    public final boolean isValidCardNumber(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }
        try {
            String textToCheck = ViewTextUtils.getTextString(textView);
            Pattern whitespace = Pattern.compile("\\s");
            // If the text is null, matcher throws NullPointerException, which the catch turns into
            // false. Spaces inside the number are removed, so "4111 1111 1111 1111" is checked as
            // 16 digits.
            String ccNumber = whitespace.matcher(textToCheck).replaceAll("");
            int length = ccNumber.length();
            if (12 <= length && 19 >= length) {
                // Luhn checksum, walking the digits from the right
                int sum = 0;
                boolean alternate = false;
                // Example: for 4111111111111111, the eight undoubled digits add to 8. The doubled
                // ones are seven 1s giving 14 and the leading 4 giving 8. The sum is 30, so it
                // passes.
                for (int i = length - 1; i >= 0; i += -1) {
                    char c = ccNumber.charAt(i);
                    // Any non-digit, such as a dash, rejects the text at once.
                    if (!Character.isDigit(c)) {
                        return false;
                    }
                    int digit = Character.digit((int) c, 10);
                    if (digit >= 0) {
                        if (alternate) {
                            digit *= 2;
                            if (digit > 9) {
                                // A doubled digit above 9 has its digits summed: 7 doubles to 14,
                                // and 14 % 10 + 1 gives 5.
                                digit = (digit % 10) + 1;
                            }
                        }
                        sum += digit;
                        alternate = !alternate;
                    } else {
                        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
                    }
                }
                return sum % 10 == 0;
            }
            return false;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(this, throwable);
            return false;
        }
    }
}
