package unnamed;

/** Hands out the HTTP client to send requests with (DefaultHttpClientProvider is the app's). */
public interface HttpClientProvider extends Provider4<ClientConfig> {
}
