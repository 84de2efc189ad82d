package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Reads a JSON number as a Double (the default number type of an untyped JSON value). */
public final class DefaultValueParser implements ValueParser {
    @Override
    public Number parse(JsonReader reader) throws IOException {
        return reader.nextDouble();
    }
}
