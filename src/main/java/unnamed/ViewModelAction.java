package unnamed;

import com.opera.android.ActionSource;

/**
 * An action a view model runs on a value with the action's data, telling the listener
 * (DeferredCall kind 0 runs it later with the value its Params hold).
 */
public interface ViewModelAction {

    /** The value an action is run on, as it was when the call was deferred. */
    final class Params {
        public final Object value;
        /** What a request action is run on, and its options (TranslationTask mode 0 hands them to perform). */
        public Object target;
        public Object options;

        public Params(Object value) {
            this.value = value;
        }
    }

    void execute(Object value, ActionSource.ActionData data, ActionListener listener);

    /** Runs the action as a request on the target with its options and headers; the callback hears the result. */
    void perform(Object target, Object options, RequestHeaders headers, RequestCallback callback);
}
