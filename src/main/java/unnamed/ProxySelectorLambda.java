/*
 * Computes the proxies to try for a URL, in priority order. An explicitly set proxy is returned
 * alone; a URI without a host gets NO_PROXY; otherwise the address's ProxySelector decides, with
 * NO_PROXY again as the fallback when it returns null or an empty list. The selector's list goes
 * through ListUtils.unmodifiableCopy rather than being returned as is.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

public final class ProxySelectorLambda extends LambdaBase<List<? extends Proxy>> implements Producer<List<? extends Proxy>> {
    public final Proxy proxy;
    public final HttpUrl request;
    public final ProxyRouteFinder client;

    public ProxySelectorLambda(ProxyRouteFinder client, Proxy proxy, HttpUrl request) {
        super(0);
        this.client = client;
        this.proxy = proxy;
        this.request = request;

    }

    @Override
    public final List<Proxy> invoke() {
        Proxy proxyCopy = proxy;
        if (proxyCopy != null) {
            return Collections.singletonList(proxyCopy);
        }
        URI uri = request.uri();
        // A URI without a host is never passed to the ProxySelector.
        if (uri.getHost() == null) {
            return ListUtils.unmodifiableListOf(new Proxy[]{Proxy.NO_PROXY});
        }
        ProxySelector proxySelector = client.address.proxySelector();
        List<Proxy> proxiesOrNull = proxySelector.select(uri);
        if (proxiesOrNull == null || proxiesOrNull.isEmpty()) {
            return ListUtils.unmodifiableListOf(new Proxy[]{Proxy.NO_PROXY});
        }
        return ListUtils.unmodifiableCopy(proxiesOrNull);
    }
}
