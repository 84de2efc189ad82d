/*
 * Converts a JSON array to an AtomicLongArray and back. Every element goes through the wrapped
 * element adapter, and its Number results are converted to and from primitive longs.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends JsonTypeAdapter {

    public final JsonTypeAdapter elementAdapter;

    public AtomicLongArrayAdapter(JsonTypeAdapter elementAdapter) {
        super();

        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // Elements are buffered first because an AtomicLongArray has a fixed size and the array's
        // length is only known after endArray. An empty JSON array yields a length-zero result.
        final ArrayList temp = new ArrayList();
        jsonReader.beginArray();

        while (jsonReader.hasNext()) {
            // A non-Number element fails the cast, and a null element fails on longValue().
            final long item = ((Number)elementAdapter.read(jsonReader)).longValue();
            temp.add(item);
        }

        jsonReader.endArray();
        int size = temp.size();

        final AtomicLongArray result = new AtomicLongArray(size);

        for (int i = 0; i < size; ++i) {
            final long item = (long)(Long) temp.get(i);
            result.set(i, item);
        }

        return result;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws IOException {
        final AtomicLongArray list = (AtomicLongArray)value;
        jsonWriter.beginArray();

        int i = 0;
        for (int length = list.length(); i < length; ++i) {
            final long item = list.get(i);
            // Each long is boxed to a Long before the element adapter writes it.
            elementAdapter.write(jsonWriter, item);
        }

        jsonWriter.endArray();
    }
}
