package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Turns a {@link JsonSerializer} and {@link JsonDeserializer} into a {@link TypeAdapter}. A missing
 * serializer or deserializer is replaced by the delegate adapter that Gson provides for the type.
 *
 * @see TypeAdapter
 */
public final class JsonTypeAdapter2<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final TypeToken<T> typeToken;
    public final Gson gson;
    public final TypeAdapterFactory skipPast;
    /**
     * Looked up lazily on first use and then cached. read and write share it. skipPast is always
     * null here.
     */
    public TypeAdapter<T> delegate;

    public JsonTypeAdapter2(
            JsonSerializer<T> serializer,
            JsonDeserializer<T> deserializer,
            Gson gson,
            TypeToken<T> typeToken) {
        new Guard();
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        skipPast = null;
    }

    public final class Guard {}

    @Override
    public final T read(JsonReader input) throws IOException {
        TypeToken<T> type = typeToken;
        JsonDeserializer<T> deser = deserializer;
        // Without a deserializer, reading goes entirely to the delegate adapter.
        if (deser == null) {
            TypeAdapter<T> delegate = this.delegate;
            if (delegate == null) {
                delegate = gson.getDelegateAdapter(skipPast, type);
                this.delegate = delegate;
            }
            return delegate.read(input);
        }
        // isEmpty is cleared only after peek succeeds. EOF before any token therefore means an
        // empty document, while EOF later is a syntax error.
        boolean isEmpty = true;
        JsonElement element;
        try {
            input.peek();
            isEmpty = false;
            element = TypeAdapters.JSON_ELEMENT.read(input);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            // An empty document reads as JSON null
            element = JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            // MalformedJsonException is an IOException, so it must be caught before the
            // IOException branch to become a syntax error.
            throw new JsonSyntaxException(e);
        } catch (IOException io) {
            throw new JsonIOException(io);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Explicit JSON null and an empty document both read as Java null without calling the
        // deserializer.
        if (element instanceof JsonNull) {
            return null;
        }

        Type reqType = type.type;
        return deser.a();
    }

    @Override
    public final void write(JsonWriter output, T input) throws IOException {
        TypeToken<T> type = typeToken;
        JsonSerializer<T> ser = serializer;
        if (ser == null) {
            TypeAdapter<T> delegate = this.delegate;
            if (delegate == null) {
                delegate = gson.getDelegateAdapter(skipPast, type);
                this.delegate = delegate;
            }
            delegate.write(output, input);
            return;
        }
        // Null values are written as JSON null without calling the serializer.
        if (input == null) {
            output.nullValue();
            return;
        }
        Type reqType = type.type;
        JsonElement e = ser.R();
        TypeAdapters.JSON_ELEMENT.write(output, e);
    }
}
