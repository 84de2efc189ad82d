package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;

/** Cancels the request's timeout once the request's task completes (MessagingIntentHandler). */
public final class FutureCancelListener implements OnCompleteListener<Void> {
    public final Future<?> future;

    public FutureCancelListener(Future<?> future) {
        this.future = future;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        future.cancel(false);
    }
}
