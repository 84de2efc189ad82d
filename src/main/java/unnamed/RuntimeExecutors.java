package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors of the engine's message system. */
public final class RuntimeExecutors {
    private RuntimeExecutors() {
    }

    /**
     * Runs work on the thread that asks for the executor (its looper, or the main one when it has
     * none), as the routers of that thread's pipes expect.
     */
    public static Executor create(MojoRuntime runtime) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        return handler::post;
    }
}
