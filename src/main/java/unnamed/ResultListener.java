package unnamed;

/**
 * One-method callback that receives a ReviewTask result.
 */
public interface ResultListener<ResultT> {
    void onResult(ReviewTask reviewResult);
}
