/*
 * Gson factory that handles only the exact Object type, answering with an ObjectValueAdapter that
 * carries the given number strategy. For any other type, subclasses of Object included, it returns
 * null so Gson tries its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final ToNumberStrategy constructorFactory;

    public ObjectTypeAdapterFactory(ToNumberStrategy object) {
        this.constructorFactory = object;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == Object.class)
            return (TypeAdapter<T>) new ObjectValueAdapter(gson, this.constructorFactory);
        return null;
    }

}
