package unnamed;

/**
 * Work done off the main thread whose result is then handed back (AdvertisingInfoProvider's id fetch).
 */
public final class AsyncRunner {
    /** The background step and the step that receives its result. */
    public interface Task<I, O> {
        O doInBackground(I input);

        void onResult(O result);
    }
}
