package com.opera.android.http.server;

import J.N;

/**
 * The engine's local HTTP server, by its native handle: content is served under an id (the native
 * call hands it the bytes and their type), and removeContent stops serving an id.
 */
public final class HttpServer {
    public final long nativeServer;

    public HttpServer(long nativeServer) {
        this.nativeServer = nativeServer;
    }

    /** Stops serving the id's content: the native server is handed the id with no content. */
    public final void removeContent(String id) {
        N.MAtcgYqu(this.nativeServer, id, null, null);
    }
}
