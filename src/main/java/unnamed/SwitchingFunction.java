package unnamed;

/**
 * A one-argument function whose body is picked by kind, over the object it is made with.
 * Kind 1 (SettingsNavigator, over the language repository) maps each supported language of the
 * choice list to the list entry; the caller tells no change of the value, so it is handed back as
 * it is.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SwitchingFunction implements Mapper {
    public final Object target;
    public final int kind;

    public SwitchingFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
