package unnamed;

public interface ResultHandler {
    /**
     * Called with a result's key, its data and a router.
     */
    void onResult(String key, ResultData data, ResultRouter router);
}
