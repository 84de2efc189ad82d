package unnamed;

/**
 * What hands a news request builder its news configuration (LocalNewsUriBuilder.configProvider,
 * ConfigWrapper2.pageSpec, CategoryManifestLoader.provider). No caller reads a member of it.
 */
public interface NewsConfigProvider {

    /** Sends a request to the news backend; the listener hears when it is done (CityUpdateRequest's user/update). */
    void request(HttpRequestSpec request, CallbackListener listener);

    /** Sends a JSON request to the news backend; the callback hears its parsed reply or its failure (CityLocationLoader's city/locate). */
    void enqueue(HttpRequestSpec request, BarcodeWriterBase2 callback);
}
