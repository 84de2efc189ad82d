package unnamed;

/** Sends the app's HTTP requests: each request becomes a call to run or queue. */
public interface NetworkClient {

    Call newCall(HttpRequest request);

    /** Makes clients. */
    interface Factory {

        /** Hands out the client to use. */
        interface Provider {
            NetworkClient get();
        }
    }
}
