/*
 * Reading parses the stream into a JsonElement tree and passes it to the deserializer. Writing
 * streams out the tree that the serializer returns. Nested values go through the Guard context
 * back into the same Gson instance. When either half is absent, that direction uses a delegate
 * adapter. The delegate is fetched from Gson once and then shared by read and write.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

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
    /**
     * Always null here, and passed as such to getDelegateAdapter.
     */
    public final TypeAdapterFactory skipPast;
    public final Guard context = new Guard();
    /**
     * Filled on first use by whichever of read or write needs it; later calls reuse it.
     */
    public TypeAdapter<T> delegate;

    public JsonTypeAdapter2(
            JsonSerializer<T> serializer,
            JsonDeserializer<T> deserializer,
            Gson gson,
            TypeToken<T> typeToken) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        skipPast = null;
    }

    /** The context the serializer and deserializer convert nested values through: the Gson given. */
    public final class Guard implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <R> R deserialize(JsonElement json, Type typeOfT) {
            return (R) gson.fromJson(json, typeOfT);
        }
    }

    @Override
    public final T read(JsonReader input) throws IOException {
        TypeToken<T> type = typeToken;
        JsonDeserializer<T> deser = deserializer;
        if (deser == null) {
            TypeAdapter<T> delegate = this.delegate;
            if (delegate == null) {
                delegate = gson.getDelegateAdapter(skipPast, type);
                this.delegate = delegate;
            }
            return delegate.read(input);
        }
        // Stays true only if peek itself hits end of input, which tells an empty document apart
        // from a truncated one.
        boolean isEmpty = true;
        JsonElement element;
        try {
            input.peek();
            isEmpty = false;
            element = TypeAdapters.JSON_ELEMENT.read(input);
        } catch (EOFException e) {
            // End of input after content was seen means the JSON was cut short, so it is a syntax
            // error and is not read as null.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            // An empty document reads as JSON null
            element = JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException io) {
            throw new JsonIOException(io);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Both a literal null and an empty document return null without calling the deserializer.
        if (element instanceof JsonNull) {
            return null;
        }

        Type reqType = type.getType();
        // The deserializer gets the full generic type from the token and the Guard context for
        // nested values.
        return deser.deserialize(element, reqType, context);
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
        // Null is written as JSON null and never reaches the serializer.
        if (input == null) {
            output.nullValue();
            return;
        }
        Type reqType = type.getType();
        JsonElement e = ser.serialize(input, reqType, context);
        // The returned tree is written with Gson's built-in JsonElement adapter.
        TypeAdapters.JSON_ELEMENT.write(output, e);
    }
}
