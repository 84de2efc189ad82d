package unnamed;

import android.util.Base64;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import okio.Timeout;

public final class DataUriRequestHandler extends RequestHandler {

    /**
     * Reads from an in-memory array, so there is no deadline and close has nothing to release.
     */
    public static final class DataUriSource implements okio.Source {

        public final byte[] data;
        public int readOffset;

        public DataUriSource(byte[] data) {
            this.data = data;
        }

        @Override
        public final Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public final long read(okio.Buffer sink, long byteCount) {
            int length = data.length - readOffset;
            // Returning -1 signals that all bytes have been read.
            if (length == 0) {
                return -1L;
            }
            // The count is capped at byteCount; the cast is exact because byteCount is below an
            // int length here.
            if (length > byteCount) {
                length = (int) byteCount;
            }
            sink.write(data, readOffset, length);
            readOffset += length;
            return length;
        }

        @Override
        public final void close() {
        }
    }

    @Override
    public final boolean canHandleRequest(Request data) {
        // Accepts only opaque URIs with a data scheme, matched case-insensitively.
        return data.uri.isOpaque() && data.uri.getScheme().equalsIgnoreCase("data");
    }

    @Override
    public final RequestHandler.Result load(Request request, int networkPolicy) {
        byte[] dataBytes;
        // Drops the 5-character "data:" prefix. For example, "data:text/plain;base64,SGk=" becomes
        // "text/plain;base64,SGk=".
        String data = (String) request.uri.toString().subSequence(5, request.uri.toString().length());
        if (data == null) {
            return null;
        }
        // The first comma separates metadata from payload; with no comma the request yields null.
        int index = data.indexOf(44);
        if (index == -1) {
            return null;
        }
        String type = data.substring(0, index);
        int last = type.lastIndexOf(59);
        Picasso.LoadedFrom loadedFrom = Picasso.LoadedFrom.MEMORY;
        // Decoded as Base64 only when the last ';' segment of the metadata is exactly "base64".
        // Otherwise the payload's raw characters are used in the platform charset.
        if (last != -1 && type.substring(last + 1).equals("base64")) {
            dataBytes = Base64.decode(data.substring(index + 1), 0);
        } else {
            dataBytes = data.substring(index + 1).getBytes();
        }
        return new RequestHandler.Result(new DataUriSource(dataBytes), loadedFrom);
    }
}
