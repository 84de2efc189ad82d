package unnamed;

public interface RectResultListener extends BindingBase {

    /**
     * Receives the result holder together with the request and the rect parameters.
     */
    void onResult(ResultHolder<ResultValue> holder, ResultRequest request, RectParams rectParams);
}
