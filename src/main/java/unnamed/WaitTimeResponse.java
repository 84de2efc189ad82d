/*
 * Reads a JSON object field by field, skipping values until it reaches nextRequestWaitMillis, and
 * returns a LogResponse holding that value; fields after it are never read. A try/finally closes
 * the reader on every exit, whether by return or by exception.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.BufferedReader;
import java.io.IOException;

@AutoValue
public abstract class WaitTimeResponse {
    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (nextName.equals("nextRequestWaitMillis")) {
                    // the value may be sent either as a string or as a number
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A string such as "5000" and a number such as 5000 both give 5000, but a
                        // string that is not numeric throws NumberFormatException, which is not an
                        // IOException.
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // This is reached only when the object ends without the field.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public abstract long getNextRequestWaitMillis();
}
