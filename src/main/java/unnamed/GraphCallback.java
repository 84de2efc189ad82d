/*
 * When a graph request completes, hands the response with the stored key, callback and arguments
 * to GraphDispatcher.dispatch, unless CrashShield blocks that class. Any Throwable goes to
 * CrashShield instead of propagating.
 */
package unnamed;

import com.melritra.GraphRequest;
import com.melritra.GraphResponse;

public final class GraphCallback implements GraphRequest.Callback {
	public final EventKey accessToken;
	public final EventValue request;
	public final ResultCallback callback;

	public GraphCallback(
		EventKey accessToken,
		GraphRequest request,
		EventValue callArgs,
		ResultCallback pendingResult) {

		// The GraphRequest argument is not kept; the request field holds callArgs.
		this.accessToken = accessToken;
		this.request = callArgs;
		this.callback = pendingResult;
	}

	@Override
	public final void onCompleted(GraphResponse response) {
		if (!CrashShield.isBlocked(GraphDispatcher.class)) {
			try {
				GraphDispatcher.dispatch(
					response,
					accessToken,
					callback,
					request);
			} catch (Throwable e) {
				CrashShield.handleThrowable(GraphDispatcher.class, e);
			}
		}
	}
}
