/*
 * Turns a ResultRequest into an FcmTokenAction and hands it to the request's callback, with one
 * subclass for each outcome. ErrorResultHandler reports a no-op action. DataResultHandler wraps
 * the request's value in a save action. RequestResultHandler asks the client's store for a token,
 * passing the key, value and callback on to a DispatchCallback2.
 */
package unnamed;

public abstract class ResultHandler3 {
	public abstract void handle(ResultRequest request);

	public static final class ErrorResultHandler extends ResultHandler3 {
		@Override
		public final void handle(ResultRequest request) {
			request.callback.onResult2(FcmTokenAction.NoOpAction.INSTANCE);
		}
	}

	public static final class DataResultHandler extends ResultHandler3 {
		public static final DataResultHandler instance = new DataResultHandler();

		@Override
		public final void handle(ResultRequest request) {
			String value = request.value;
			FcmTokenAction.SaveFcmTokenAction action = new FcmTokenAction.SaveFcmTokenAction(value);
			request.callback.onResult2(action);
		}
	}

	public static final class RequestResultHandler extends ResultHandler3 {
		public static final RequestResultHandler instance = new RequestResultHandler();

		@Override
		public final void handle(ResultRequest request) {
			// Unauthenticated requests skip the token fetch and get a no-op.
			if (request.authenticated) {
				// The store must be an AuthTokenManager, or the cast below throws.
				UserApiClient.Store store = request.client.store;
				String key = request.key;
				String value = request.value;
				((AuthTokenManager) store).getToken(new DispatchCallback2(request, key, value, request.callback, 0));
			} else {
				request.callback.onResult2(FcmTokenAction.NoOpAction.INSTANCE);
			}
		}
	}
}
