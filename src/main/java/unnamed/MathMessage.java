package unnamed;

import java.util.Locale;

/** The messages of the math functions' exceptions; patterns in English only. */
public enum MathMessage implements LocalizableText {
    MAX_COUNT_EXCEEDED("maximal count ({0}) exceeded"),
    NUMBER_TOO_SMALL("{0} is smaller than the minimum ({1})"),
    NUMBER_TOO_LARGE("{0} is larger than the maximum ({1})"),
    NOT_STRICTLY_POSITIVE("{0} is smaller than, or equal to, the minimum ({1})"),
    CONTINUED_FRACTION_INFINITY_DIVERGENCE("Continued fraction convergents diverged to +/- infinity for value {0}"),
    CONTINUED_FRACTION_NAN_DIVERGENCE("Continued fraction diverged to NaN for value {0}"),
    NON_CONVERGENT_CONTINUED_FRACTION("Continued fraction convergents failed to converge (in less than {0} iterations) for value {1}"),
    ILLEGAL_STATE("illegal state");

    private final String sourceFormat;

    MathMessage(String sourceFormat) {
        this.sourceFormat = sourceFormat;
    }

    @Override
    public String getSourceString() {
        return sourceFormat;
    }

    @Override
    public String localize(Locale locale) {
        return sourceFormat;
    }
}
