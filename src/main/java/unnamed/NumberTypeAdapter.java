/*
 * Gson adapter that reads a JSON number or numeric string through the configured ToNumberStrategy
 * and writes any Number back out. numberFactory registers one built on LAZILY_PARSED_NUMBER.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public static final NumberTypeAdapterFactory numberFactory =
      new NumberTypeAdapterFactory(new NumberTypeAdapter(ToNumberPolicy.LAZILY_PARSED_NUMBER));

    public final ToNumberStrategy numberPolicy;

    public NumberTypeAdapter(ToNumberStrategy numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        Number result = null;
        // Switches on Gson JsonToken ordinals: 5 is STRING, 6 is NUMBER and 8 is NULL, so a quoted
        // value such as "12" is accepted as well.
        switch (token.ordinal()) {
            case 5:
            case 6:
                result = numberPolicy.readNumber(in);
                break;

            case 8:
                // The null token is consumed and null is returned.
                in.nextNull();
                break;

            default:
                // Anything else, such as a boolean or an array, is rejected without consuming the
                // token.
                throw new JsonSyntaxException("Expecting number, got: " + token);
        }

        return result;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }
}
