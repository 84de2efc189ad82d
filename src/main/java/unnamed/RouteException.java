package unnamed;

import java.io.IOException;

/** Connecting over a route failed (ConnectInterceptor): lastException is the failure of the last attempt. */
public final class RouteException extends RuntimeException {
    public final IOException lastException;

    public RouteException(IOException cause) {
        super(cause);
        this.lastException = cause;
    }
}
