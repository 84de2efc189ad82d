package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Play services API manager: its handler, and how many sign-outs it has seen (SignOutHelper
 * counts one and sends message 10 under the lock). The stand-in has no instance.
 */
public final class ApiManager {
    public static final Object lock = new Object();
    public static ApiManager instance;

    public final AtomicInteger signOutCount = new AtomicInteger();
    public final Handler handler;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
