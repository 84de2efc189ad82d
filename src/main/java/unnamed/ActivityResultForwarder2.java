/*
 * Passes each forwarded activity result to its target as request code, then data, with null as the
 * third argument.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultForwarder2 implements ResultDispatcher.Listener {

    public final ResultTarget target;

    public ActivityResultForwarder2(ResultTarget target) {
        this.target = target;
    }

    @Override
    public final void forwardResult(Intent data, int requestCode) {
        target.deliverResult(requestCode, data, null);
    }
}
