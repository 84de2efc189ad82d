package unnamed;

/** One flag of the ads client: its name and the value it has when nothing overrides it. */
public final class AdFlag {
    public final String name;
    public final Object defaultValue;

    public AdFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value: the default, as nothing overrides flags here. */
    public final Object get() {
        return this.defaultValue;
    }
}
