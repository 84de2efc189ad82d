/*
 * Gson adapter for values declared as plain Object. Reading builds lists, maps, strings, numbers,
 * booleans or null from the token stream, and recurses through read for every nested element.
 * Numbers are handed to the configured ToNumberStrategy. Writing looks up the adapter for the
 * value's runtime class through the owning Gson and delegates to it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

public final class ObjectValueAdapter extends TypeAdapter<Object> {

    public static final ObjectTypeAdapterFactory FACTORY;
    public final Gson gson;
    public final ToNumberStrategy valueParser;

    static {
        FACTORY = new ObjectTypeAdapterFactory(ToNumberPolicy.DOUBLE);
    }

    public ObjectValueAdapter(Gson gson, ToNumberStrategy numberStrategy) {
        this.gson = gson;
        this.valueParser = numberStrategy;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Each case is identified by the reader call it makes; any token value not listed throws
        // IllegalStateException.
        switch (EnumOrdinals.ordinalOf(in.peek())) {
            case 0: {
                ArrayList list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            }
            case 2: {
                // LinkedTreeMap keeps keys in the order they were read; put overwrites a repeated
                // key, so its last value wins.
                LinkedTreeMap map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            }
            case 5:
                return in.nextString();
            case 6:
                // The strategy decides the Java number type, for example Double under
                // ToNumberPolicy.DOUBLE.
                return valueParser.readNumber(in);
            case 7:
                return in.nextBoolean();
            case 8:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The runtime class is used, so a List held in an Object variable is written by the list
        // adapter.
        Class type = value.getClass();
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        // Serializing a plain Object would recurse into this adapter, so it is written as an empty object
        if (adapter instanceof ObjectValueAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        adapter.write(out, value);
    }
}
