package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Serializes a value into a UTF-8 JSON request body using the mapper's settings.
 */
public final class JsonRequestBodyConverter<T> implements Converter {
   public static final ParsedValue MEDIA_TYPE;
   public static final Charset UTF_8;
   public final TypeAdapter<T> adapter;
   public final JsonMapper gson;

   static {
      MEDIA_TYPE = ParsedValue.parse("application/json; charset=UTF-8");
      UTF_8 = Charset.forName("UTF-8");
   }

   public JsonRequestBodyConverter(JsonMapper gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      Buffer2 buffer = new Buffer2();
      OutputStreamWriter writer = new OutputStreamWriter(new Buffer2.BufferOutputStream(buffer), UTF_8);
      JsonMapper gson = this.gson;
      if (gson.generateNonExecutableJson) {
         // The prefix is written before any JSON, so it becomes part of the body.
         writer.write(")]}'\n");
      }
      JsonTextWriter jsonWriter = new JsonTextWriter(writer);
      if (gson.prettyPrinting) {
         // With pretty printing, output uses a two-space indent and ": " between names and values.
         jsonWriter.indent = "  ";
         jsonWriter.separator = ": ";
      }
      jsonWriter.serializeNulls = gson.serializeNulls;
      this.adapter.write(jsonWriter, (T) value);
      // Must run before the buffer is read, so characters still held by the writers reach the
      // buffer.
      jsonWriter.close();
      ByteString content = buffer.readByteString();
      HttpRequestBody.companion.getClass();
      return new ByteStringRequestBody(MEDIA_TYPE, content);
   }
}
