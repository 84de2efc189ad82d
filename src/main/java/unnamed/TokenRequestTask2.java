package unnamed;

/**
 * Exchanges a fetched token on a TokenRequester's executor (CallbackDispatcher kind 14 makes kind
 * 0): the callback hears the token (C3: the first-commit TokenRequestTask is the message-clearing
 * key-store job).
 */
public final class TokenRequestTask2 implements Runnable {
    public final int kind;
    public final TokenRequester requester;
    public final String token;
    public final ForwardingCallback callback;

    public TokenRequestTask2(int kind, TokenRequester requester, String token, ForwardingCallback callback) {
        this.kind = kind;
        this.requester = requester;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult2(token);
    }
}
