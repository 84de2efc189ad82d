package unnamed;

/** A key that names a value type by its class (RemoteTypes.ADDRESS). */
public final class TypeKey<T> {
    public final Class<T> type;

    public TypeKey(Class<T> type) {
        this.type = type;
    }
}
