package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Makes the in-app messaging settings (kind 1): the SDK is off in a test harness, and runs against
 * its development environment in a debuggable build.
 */
public final class LeanplumFactory implements Provider4<Object> {
    public final int kind;

    public LeanplumFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        Context context = AppContextHolder.context;
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new LeanplumSettings(!ActivityManager.isRunningInTestHarness(), debuggable);
    }
}
