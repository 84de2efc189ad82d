/*
 * Turns a value into an OkHttp request body holding its JSON. The type adapter writes through a
 * Gson JsonWriter into a UTF-8 writer backed by an okio Buffer, and the buffered bytes become a
 * body with a JSON content type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;

public final class JsonRequestBodyConverter<T> implements Converter {
   public static final MediaType MEDIA_TYPE;
   public static final Charset UTF_8;
   public final TypeAdapter<T> adapter;
   public final Gson gson;

   static {
      // The declared charset matches the UTF_8 charset given to the writer.
      MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
      UTF_8 = Charset.forName("UTF-8");
   }

   public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      // The mapper's writer applies its settings: the non-executable prefix, pretty printing (a
      // two-space indent and ": " between names and values) and whether nulls are written.
      JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, (T) value);
      // Closing also closes the OutputStreamWriter, which flushes its buffered characters into the
      // Buffer before the bytes are read.
      jsonWriter.close();
      // Reading the bytes empties the buffer, and the body gets a fixed length from the
      // ByteString.
      ByteString content = buffer.readByteString();
      return RequestBody.create(MEDIA_TYPE, content);
   }
}
