package unnamed;

/** The value that is not there: not enabled, and asking for it fails. */
public final class AbsentFlag extends BaseValue {
    public static final AbsentFlag INSTANCE = new AbsentFlag();

    private AbsentFlag() {
    }

    @Override
    public Object getValue() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
