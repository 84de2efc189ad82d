package unnamed;

/**
 * What a news backend's HTTP client reads its replies with (the backend's feed factory); the
 * backend hands it in with its cookies (HttpCookieStoreBase) and reads it back from the client.
 */
public interface HttpConfig {
}
