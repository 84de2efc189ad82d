package unnamed;

import java.text.MessageFormat;
import java.util.Locale;

/** A number outside its allowed range; the message is the pattern filled with the number and the bound. */
public class NumberRangeException extends IllegalArgumentException {
    public final LocalizableText pattern;
    public final Number argument;
    public final Number bound;

    public NumberRangeException(LocalizableText pattern, Number argument, Number bound) {
        this.pattern = pattern;
        this.argument = argument;
        this.bound = bound;
    }

    @Override
    public String getMessage() {
        return format(Locale.US);
    }

    @Override
    public String getLocalizedMessage() {
        return format(Locale.getDefault());
    }

    private String format(Locale locale) {
        return new MessageFormat(pattern.localize(locale), locale).format(new Object[] {argument, bound});
    }
}
