/*
 * Base for a request that carries an id, a Bundle of arguments and a TaskCompletionSource through
 * which its outcome is delivered. Subclasses supply onPrepare and onExecute, and setResult fails
 * the task with a CodedException.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.LoggingProperties;

public abstract class BridgeRequest<T> {
    public final Bundle extras;
    public final TaskCompletionSource<T> resultFuture = new TaskCompletionSource<>();
    public final int requestId;
    public final int what;

    /**
     * The int argument becomes requestId, while what is always 1.
     */
    public BridgeRequest(int what, Bundle arguments) {
        this.requestId = what;
        this.what = 1;
        this.extras = arguments;
    }

    public abstract void onExecute(Bundle data);

    public abstract void onPrepare();

    @Override
    public final String toString() {
        // toString runs onPrepare before formatting, so printing a request has that side effect;
        // with requestId 7 it yields "Request { what=1 id=7 oneWay=false}".
        onPrepare();
        int i = this.what;
        int i2 = this.requestId;
        StringBuilder sb = new StringBuilder(55);
        sb.append("Request { what=");
        sb.append(i);
        sb.append(" id=");
        sb.append(i2);
        sb.append(" oneWay=");
        sb.append(false);
        sb.append('}');
        return sb.toString();
    }

    public final void setResult(CodedException codedException) {
        if (LoggingProperties.DisableLogging()) {
            String valueOf = String.valueOf(this);
            String valueOf2 = String.valueOf(codedException);
            new StringBuilder(valueOf.length() + 14 + valueOf2.length());
        }
        // Completes resultFuture exceptionally, and a TaskCompletionSource accepts only one
        // completion.
        this.resultFuture.setException(codedException);
    }
}
