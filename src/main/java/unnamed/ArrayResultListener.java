/*
 * Callback contract that hands request parameters and result-session options to a listener, with a
 * nested callback for result-entry arrays.
 */
package unnamed;

public interface ArrayResultListener extends BindingBase {
    void deliver(RequestParams params, ResultSession.Options options);

    public interface ArrayCallback extends ValueCallback<ResultEntry[]> {
    }
}
