/*
 * Supplies one Gson adapter for values declared exactly as Number. The factory returns the
 * delegate only for that raw type and null for every other, so Gson goes on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class NumberTypeAdapterFactory implements TypeAdapterFactory {

    public final NumberTypeAdapter delegate;

    public NumberTypeAdapterFactory(NumberTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<?> rawType = typeToken.getRawType();
        // The raw type is compared by identity, so subclasses such as Integer do not match.
        if (rawType == Number.class) {
            return (TypeAdapter<T>) delegate;
        } else {
            return null;
        }
    }
}
