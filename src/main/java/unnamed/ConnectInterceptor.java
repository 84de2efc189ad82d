/*
 * Opens an exchange for the call's request and passes the chain on to the next interceptor. The
 * call's finder picks or opens a connection, and the resulting codec is wrapped in an
 * ExchangeStream stored on the call. A copy of the chain that carries this stream then proceeds
 * with the same request.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.connection.ExchangeFinder;

/**
 * Opens a connection to the target server and proceeds to the next interceptor.
 */
public final class ConnectInterceptor implements Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public Article intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Call call = realChain.call;

        // The body flags are set below only once an exchange exists, so either flag being true
        // here means the call already has one.
        synchronized (call) {
            if (call.released) throw new IllegalStateException("released".toString());
            if (!!call.requestBodyDone) throw new IllegalStateException("Check failed.".toString());
            if (!!call.responseBodyDone) throw new IllegalStateException("Check failed.".toString());
        }

        ExchangeFinder finder = call.finder;
        ClientConfig cfg = call.client;
        ExchangeCodec codec;

        try {
            ConnectionGuard finderGuard = finder.find(realChain.connectTimeout, realChain.readTimeout,
                    realChain.writeTimeout, cfg.pingInterval, cfg.retryOnConnectionFailure,
                    !ObjectUtils.equalsValue(realChain.request.method, "GET"));
            codec = finderGuard.open(cfg, realChain);
        }
        catch (RouteException e0) {
            // Each failure is recorded with the finder before it is rethrown, and plain
            // IOExceptions are wrapped, so I/O failures while connecting reach the caller as a
            // RouteException.
            finder.trackFailure(e0.lastException);
            throw e0;
        }
        catch (IOException e1) {
            finder.trackFailure(e1);
            throw new RouteException(e1);
        }

        ExchangeStream stream = new ExchangeStream(call, call.eventListener, finder, codec);
        call.exchange = stream;
        call.streamExchange = stream;

        synchronized (call) {
            call.requestBodyDone = true;
            call.responseBodyDone = true;
        }

        // A cancel that happened during connecting surfaces here, after the exchange has already
        // been recorded on the call.
        if (call.canceled) throw new IOException("Canceled");

        return RealInterceptorChain.copy(realChain, 0, stream, null, 61).proceed(realChain.request);
    }
}
