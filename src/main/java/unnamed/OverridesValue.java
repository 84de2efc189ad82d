package unnamed;

/** A value that is there (the overrides file, or the overrides read from it). */
public final class OverridesValue extends BaseValue {
    public final Object value;

    public OverridesValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
