package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors of the engine's message system: they run tasks on the thread that asked for them. */
public final class MojoExecutors {

    private MojoExecutors() {
    }

    /** Runs tasks on the calling thread's looper (the main looper when the thread has none). */
    public static Executor forCore(Object core) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        return handler::post;
    }
}
