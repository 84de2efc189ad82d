/*
 * Holds a ComponentName for SystemJobService built from the application context, and tags a logger
 * with the class name once when the class loads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final int DEFAULT_FLAGS = 0;

    static {
        WorkLogger.tagWithPrefix("SystemJobInfoConverter");
    }

    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
    }

}
