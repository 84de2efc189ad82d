/*
 * Encodes a BatchedLogRequest by writing its list of log requests under the single "logRequest"
 * field. The stateless encoder and its field descriptor are shared as static instances.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** The datatransport batched log request encoder: its one field, logRequest, holds the log requests. */
public final class LogRequestEncoder implements ObjectEncoder<BatchedLogRequest> {

    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final FieldDescriptor logRequestKey = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(BatchedLogRequest request, ObjectEncoderContext context) throws IOException {
        // Encoding the list is left to the context, and any IOException it raises propagates to
        // the caller.
        context.add(logRequestKey, request.getLogRequests());
    }
}
