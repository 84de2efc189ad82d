package unnamed;

public interface ResultCallback13 {
    /**
     * Called with a result's key, its data and a router.
     */
    void onResult(String key, ResultData data, ResultRouter router);
}
