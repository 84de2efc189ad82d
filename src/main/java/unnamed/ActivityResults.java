package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts activities for a result from any context of an activity, through the activity's result
 * registry; each start gets its own key, dropped once its result is in.
 */
public final class ActivityResults {
    private static final AtomicInteger nextKey = new AtomicInteger();

    /** Receives a started activity's result. */
    public interface Listener {
        void onActivityResult(Intent data, int resultCode);
    }

    public final ComponentActivity activity;

    private ActivityResults(ComponentActivity activity) {
        this.activity = activity;
    }

    /** The result starter of the activity the context belongs to. */
    public static ActivityResults of(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ComponentActivity)) {
            throw new IllegalArgumentException("Not an activity's context");
        }
        return new ActivityResults((ComponentActivity) context);
    }

    public final void startForResult(Intent intent, final Listener listener) {
        ActivityResultRegistry registry = this.activity.getActivityResultRegistry();
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("activity_results_" + nextKey.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    listener.onActivityResult(result.getData(), result.getResultCode());
                });
        launcher[0].launch(intent);
    }
}
