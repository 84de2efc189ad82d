package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The outcome of one HttpFetchTask (status code, failure, body and headers), posted to the owner's
 * executor so it is handled on that executor's thread.
 */
public final class DeliverResultTask implements Runnable {
    public final HttpFetchTask task;
    public final int statusCode;
    public final IOException failure;
    public final byte[] responseBody;
    public final Map<String, List<String>> headerFields;
    public boolean delivered;

    public DeliverResultTask(HttpFetchTask task, int statusCode, IOException failure, byte[] responseBody, Map<String, List<String>> headerFields) {
        this.task = task;
        this.statusCode = statusCode;
        this.failure = failure;
        this.responseBody = responseBody;
        this.headerFields = headerFields;
    }

    @Override
    public void run() {
        // The fetch's callback (a SharingWrapper) declares no call that takes a result: the
        // outcome is marked delivered and stays readable here.
        delivered = true;
    }
}
