package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads any JSON value into lists, maps, strings, numbers, booleans or null; writes using the
 * adapter for the value's runtime class.
 */
public final class ObjectValueAdapter extends ValueAdapter<Object> {

    public static final ObjectTypeAdapterFactory FACTORY;
    public final AdapterRegistry gson;
    public final ValueParser valueParser;

    static {
        FACTORY = new ObjectTypeAdapterFactory(NumberPolicy.DOUBLE);
    }

    public ObjectValueAdapter(AdapterRegistry gson, ValueParser numberStrategy) {
        this.gson = gson;
        this.valueParser = numberStrategy;
    }

    @Override
    public final Object read(JsonInput in) throws IOException {
        // Cases are ordinals of the peeked token; a token with no case throws
        // IllegalStateException.
        switch (EnumOrdinals.ordinalOf(in.peek())) {
            case 0: {
                ArrayList list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Recursive, so each level of nesting adds a stack frame.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            }
            case 2: {
                LinkedMap map = new LinkedMap<>();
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
                // The injected parser decides which Number type is returned.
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
    public final void write(JsonOutput out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Class type = value.getClass();
        // The lookup uses the runtime class, so a value declared as Object is written as its
        // concrete type.
        ValueAdapter adapter = gson.getAdapter(new TypeKey<>(type));
        // Serializing a plain Object would recurse into this adapter, so it is written as an empty object
        if (adapter instanceof ObjectValueAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        adapter.write(out, value);
    }
}
