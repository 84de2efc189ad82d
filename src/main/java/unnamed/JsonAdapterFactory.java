package unnamed;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * Builds annotation.value() through constructorConstructor. A serializer or deserializer alone
     * is wrapped with the other side null; any other type throws IllegalArgumentException.
     */
    public static JsonTypeAdapter createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> typeToken,
                                                JsonAdapter annotation) {
        JsonTypeAdapter adapter;
        Object instance = constructorConstructor.get(new TypeToken<>(annotation.value())).construct();
        if (instance instanceof JsonTypeAdapter) {
            adapter = (JsonTypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // A nested factory may return null, and that null is passed through unchanged.
            adapter = ((TypeAdapterFactory) instance).create(gson, typeToken);
        } else {
            boolean z = instance instanceof JsonSerializer;
            if (z || (instance instanceof JsonDeserializer)) {
                adapter = new JsonTypeAdapter2(z ? (JsonSerializer) instance : null,
                        instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null, gson, typeToken);
            } else {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " +
                        instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString()
                        + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory," +
                        " JsonSerializer or JsonDeserializer.");
            }
        }
        // The null-safe wrapper is added only for a non-null adapter whose annotation has nullSafe
        // set.
        return (adapter == null || !annotation.nullSafe()) ? adapter : new NullSafeTypeAdapter(adapter);
    }

    @Override
    public final <T> JsonTypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        JsonAdapter annotation = typeToken.rawType.getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        return createAdapter(this.constructorConstructor, gson, typeToken, annotation);
    }
}
