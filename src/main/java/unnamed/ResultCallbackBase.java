package unnamed;

import com.opera.api.Callback;

import java.util.Collection;
import java.util.List;

/**
 * A (target, kind) result callback. Kind 6 (RequestDispatcher.PendingRequest, the listener
 * registry's answer): a Right list of configs joins the request's results, a Left adds nothing;
 * either way the answer counts towards the request's completion gate.
 */
public final class ResultCallbackBase implements Callback {
    public final Object target;
    public final int kind;

    public ResultCallbackBase(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 6: {
                RequestDispatcher.PendingRequest request = (RequestDispatcher.PendingRequest) target;
                if (result instanceof Either.Right) {
                    request.results.addAll((Collection) ((Either.Right) result).value);
                } else if (!(result instanceof Either.Left)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                request.completionGate.run();
                return;
            }
            case 11:
                // The JSON-RPC client's first read of its socket: the text (null once the socket
                // is gone) goes to the client, which asks for the next one itself.
                JsonRpcClient.onData((JsonRpcClient) target, (String) result);
                return;
            default:
                throw new IllegalStateException("ResultCallbackBase kind " + kind);
        }
    }
}
