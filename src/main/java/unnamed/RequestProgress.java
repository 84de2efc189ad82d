package unnamed;

import android.os.Handler;

import com.melritra.GraphRequest;

/**
 * The bytes counted so far for one graph request (RequestOutputStream keeps one per request and
 * adds to bytesSent as bytes are written), with the handler progress would be reported on.
 */
public final class RequestProgress {
    public final Handler handler;
    public final GraphRequest request;
    public long bytesSent;

    public RequestProgress(Handler handler, GraphRequest request) {
        this.handler = handler;
        this.request = request;
    }
}
