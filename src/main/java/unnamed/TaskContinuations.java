package unnamed;

import com.google.android.gms.tasks.Continuation;

/** Continuations of the messaging intent tasks (MessagingIntentHandler). */
public final class TaskContinuations {
    /** A queued intent, once handled, reports success (-1, the messaging service result code). */
    public static final Continuation<Void, Integer> BIND_RESULT = task -> -1;

    private TaskContinuations() {
    }
}
