/*
 * A Gson TypeAdapterFactory that applies @JsonAdapter when it is placed on a type's class. create
 * reads the annotation from the raw type. If the annotation is there, createAdapter builds an
 * instance of the annotation's class and turns it into a TypeAdapter, wrapping it for null safety
 * if the annotation asks for that.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    public static TypeAdapter createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> typeToken,
                                                JsonAdapter annotation) {
        TypeAdapter adapter;
        // Builds the annotation's value class through the ConstructorConstructor.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            adapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // A factory may return null for this type; that null is passed on unchanged.
            adapter = ((TypeAdapterFactory) instance).create(gson, typeToken);
        } else {
            boolean isSerializer = instance instanceof JsonSerializer;
            if (isSerializer || (instance instanceof JsonDeserializer)) {
                // A class that is both a serializer and a deserializer is used in both directions;
                // one that is only one of them gets null for the other.
                adapter = new JsonTypeAdapter2(isSerializer ? (JsonSerializer) instance : null,
                        instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null, gson, typeToken);
            } else {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " +
                        instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString()
                        + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory," +
                        " JsonSerializer or JsonDeserializer.");
            }
        }
        // The adapter is wrapped with nullSafe only when one exists and the annotation asks for
        // it.
        return (adapter == null || !annotation.nullSafe()) ? adapter : adapter.nullSafe();
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        JsonAdapter annotation = typeToken.getRawType().getAnnotation(JsonAdapter.class);
        // A type without the annotation returns null, so Gson moves on to its next factory.
        if (annotation == null) {
            return null;
        }
        return createAdapter(this.constructorConstructor, gson, typeToken, annotation);
    }
}
