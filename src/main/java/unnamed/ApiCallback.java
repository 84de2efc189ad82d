package unnamed;

/**
 * Hears how an enqueued ApiCall ended: its response (of any status), or the failure that kept it
 * from getting one.
 */
public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
