package unnamed;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final ValueParser constructorFactory;

    public ObjectTypeAdapterFactory(DefaultValueParser object) {
        this.constructorFactory = object;
    }

    @Override
    public final <T> JsonTypeAdapter<T> create(JsonContext gson, TypeDescriptor<T> type) {
        if (type.rawType == Object.class)
            return (JsonTypeAdapter<T>) new ObjectTypeAdapter(gson, this.constructorFactory);
        return null;
    }

}
