/*
 * Describes a request that exposes its primary bytes, writes itself to an OutputSink, and reports
 * its responses and response code.
 */
package unnamed;

import java.io.IOException;

public interface ClearcutRequestSink extends ClearcutMessageBase {
    ByteArrayView getPrimaryRequest();

    void send(OutputSink output) throws IOException;

    com.google.android.gms.internal.clearcut.c.a getSuccessResponse();

    com.google.android.gms.internal.clearcut.c.a getFailureResponse();

    int getResponseCode();
}
