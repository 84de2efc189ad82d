package unnamed;

import android.os.Bundle;

/** A scheduled background task as it is handed to the service that runs it: its tag and extras. */
public final class TaskInfo {
    public final String tag;
    public final Bundle extras;

    public TaskInfo(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }
}
