/*
 * Encodes form fields as name=value pairs joined by '&' and sends them with the form-urlencoded
 * media type. The Builder percent-encodes each name and value as it is added, and the body keeps
 * those already-encoded lists, so writeOrMeasure writes them as they are. One method serves both
 * writing and measuring: contentLength runs it into a scratch buffer and keeps the byte count,
 * while writeTo runs it straight into the sink's buffer.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** Request body that writes its fields as application/x-www-form-urlencoded. */
public final class FormBody extends RequestBody
{
    public static final MediaType CONTENT_TYPE;

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    static
    {
        String mediaType = "application/x-www-form-urlencoded";
        CONTENT_TYPE = MediaType.parse(mediaType);
    }

    /**
     * The two lists are matched by index, so the i-th value belongs to the i-th name;
     * writeOrMeasure loops over the names' size.
     */
    public FormBody(ArrayList<String> encodedNames, ArrayList<String> encodedValues)
    {
        this.encodedNames = ArrayUtils.toImmutableList(encodedNames);
        this.encodedValues = ArrayUtils.toImmutableList(encodedValues);
    }

    @Override
    public final long contentLength()
    {
        return writeOrMeasure(null, true);
    }

    @Override
    public final MediaType contentType()
    {
        return CONTENT_TYPE;
    }

    /**
     * Writes the fields to the sink, or, when countBytes is set, into a scratch buffer
     * only to measure the encoded length.
     */
    public final long writeOrMeasure(BufferedSink sink, boolean countBytes)
    {
        Buffer buffer;

        // When countBytes is set the sink is never touched, which is why contentLength can pass
        // null.
        if (countBytes) {
            buffer = new Buffer();
        } else {
            buffer = sink.getBuffer();
        }

        int i = 0;
        List encodedNames = this.encodedNames;
        int size = encodedNames.size();

        // Example: fields a=1 and b=2 give a=1&b=2, seven bytes; no fields give an empty body of
        // length 0.
        while (i < size) {
            if (i > 0) {
                buffer.writeByte('&');  // 0x26
            }

            buffer.writeUtf8((String)encodedNames.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8(this.encodedValues.get(i));
            ++i;
        }

        long contentLength;
        if (countBytes) {
            contentLength = buffer.size();
            buffer.clear();
        } else {
            // When writing, the returned length is 0, not the number of bytes written.
            contentLength = 0;
        }

        return contentLength;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException
    {
        writeOrMeasure(sink, false);
    }

    public static final class Builder
    {
        public final Charset charset = null;
        public final ArrayList<String> names;
        public final ArrayList<String> values;

        public Builder()
        {
            names = new ArrayList();
            values = new ArrayList();
        }

        public final void add(String name, String value)
        {
            ArrayList names = this.names;
            PercentEncoder.Encoder escaper = PercentEncoder.ENCODER;

            // Names and values are encoded with identical arguments, so both escape the same
            // characters.
            String name1 = PercentEncoder.Encoder.encode(
                    escaper, name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, charset, 91);
            names.add(name1);

            ArrayList values = this.values;

            String value1 = PercentEncoder.Encoder.encode(escaper, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, charset, 91);
            values.add(value1);
        }
    }
}
