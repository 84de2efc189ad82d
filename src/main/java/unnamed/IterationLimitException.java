package unnamed;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * A computation that ran out of iterations (the maximal count) before converging; the message is
 * the pattern filled with the count, then the further arguments (e.g. the value worked on).
 */
public class IterationLimitException extends IllegalStateException {
    public final LocalizableText pattern;
    public final Number max;
    public final Object[] arguments;

    public IterationLimitException(LocalizableText pattern, Number max, Object... arguments) {
        this.pattern = pattern;
        this.max = max;
        this.arguments = arguments;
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
        Object[] all = new Object[arguments.length + 1];
        all[0] = max;
        System.arraycopy(arguments, 0, all, 1, arguments.length);
        return new MessageFormat(pattern.localize(locale), locale).format(all);
    }
}
