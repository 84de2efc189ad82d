package unnamed;

import android.os.Bundle;

/** A background task to run, as its broadcast describes it: the task id and its extras. */
public final class InterstitialAdBuilder {
    public final int taskId;
    public final Bundle extras;

    public InterstitialAdBuilder(Builder builder) {
        this.taskId = builder.taskId;
        this.extras = builder.extras;
    }

    public static final class Builder {
        public final int taskId;
        public Bundle extras;

        public Builder(int taskId) {
            this.taskId = taskId;
        }
    }
}
