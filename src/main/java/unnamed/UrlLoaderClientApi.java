package unnamed;

/**
 * The network.mojom.URLLoaderClient interface: what a URL loader reports back while it loads
 * (redirects, the response and its body, upload progress, the data length and cached metadata).
 * UrlLoaderClient holds its factory, stub and proxy.
 */
public interface UrlLoaderClientApi extends BindingBase {

    /** Answers an onLoadBytes call once the bytes are taken (UrlLoaderClient.ResponseCallback). */
    interface Callback {
    }

    void onReceiveRedirect(RedirectInfo redirectInfo);

    void onReceiveResponse(TableInfo head, ReadableMarker body, DataPipe data);

    void onStartLoadingResponseBody(ResponseInfo head, TableInfo body);

    void onLoadBytes(long count, long written, UrlLoaderClient.ResponseCallback callback);

    void onDataLength(int dataLength);

    void onReceiveCachedMetadata(CachedMetadata metadata);
}
