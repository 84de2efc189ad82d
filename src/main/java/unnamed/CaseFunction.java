package unnamed;

import com.google.common.base.Function;

/**
 * A Guava function whose kind picks the mapping. Kind 1 (CaseSupplier kind 1, over a
 * LanguageRepository2): a stored translation rule to its page language.
 */
public final class CaseFunction implements Function<Object, Object> {
    public final Object source;
    public final int kind;

    public CaseFunction(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 1:
                return ((LanguageEntryInfo) input).language;
            default:
                throw new IllegalStateException("CaseFunction kind " + this.kind);
        }
    }
}
