package unnamed;

/**
 * Hears how a sign-in request to the auth server ended: a result, a further request the server
 * asks for (such as a confirmation step), or an error without either.
 */
public interface AuthResultListener {
    void onSuccess(ErrorDetails result);

    void onRequest(RequestData request);

    void onError();
}
