package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ResultEmitter {

    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final FieldDescriptor logRequestKey = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object iFieldEncoder) throws IOException {
        BatchedRequestBase batchedRequestBase = (BatchedRequestBase) obj;
        ((FieldValueWriter) iFieldEncoder).writeObject(logRequestKey, batchedRequestBase.getLogRequests());
    }
}
