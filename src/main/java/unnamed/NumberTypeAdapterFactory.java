package unnamed;

public final class NumberTypeAdapterFactory implements JsonAdapterFactory {

    public final NumberTypeAdapter delegate;

    public NumberTypeAdapterFactory(NumberTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final <T> JsonTypeAdapter<T> create(JsonMapper gson, TypeDescriptor<T> typeToken) {
        Class<?> rawType = typeToken.rawType;
        // Exact match only: subclasses such as Integer get null, so this factory declines them.
        if (rawType == Number.class) {
            return (JsonTypeAdapter<T>) delegate;
        } else {
            return null;
        }
    }
}
