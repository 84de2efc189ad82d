package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats a phone number field as it is typed, for the country in pattern (a region code such as
 * "US"); with no country set the text is left as typed.
 */
public final class TextSanitizer implements TextWatcher {
    public String pattern;
    public boolean selfChange;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (selfChange || pattern == null || pattern.isEmpty()) {
            return;
        }
        String formatted = PhoneNumberUtils.formatNumber(s.toString(), pattern);
        if (formatted == null || formatted.contentEquals(s)) {
            return;
        }
        // The replacement fires this watcher again; the flag keeps it from formatting twice.
        selfChange = true;
        s.replace(0, s.length(), formatted);
        selfChange = false;
    }
}
