package unnamed;

import com.opera.api.Callback;

/**
 * A callback that is told a yes/no answer.
 */
public interface BooleanCallbackSource extends Callback<Boolean> {
}
