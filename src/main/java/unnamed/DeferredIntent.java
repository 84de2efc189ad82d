package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * An intent (of a notification) kept to be started later, with the time it was made (uptime).
 */
public final class DeferredIntent {
    public final Intent intent;
    public final Bundle extras;
    public final long createdAt;

    public DeferredIntent(Intent intent) {
        this.intent = intent;
        this.extras = intent.getExtras();
        this.createdAt = SystemClock.uptimeMillis();
    }

    /** Whether some activity takes the intent. */
    public boolean shouldDeliver(Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public void deliver(Context context) {
        Intent start = new Intent(intent);
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }
}
