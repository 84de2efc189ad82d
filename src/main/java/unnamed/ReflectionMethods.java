/*
 * Looks up two platform methods by reflection once, when the class is initialised, and keeps them
 * in static fields: JobScheduler.scheduleAsPackage taking a job, a string, an int and a string,
 * and UserHandle.myUserId. A method that is not declared on the running platform leaves its field
 * null, so callers must check for null before invoking it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Build;
import android.os.UserHandle;
import android.support.annotation.LoggingProperties;

import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.N)
public final class ReflectionMethods {

    public static final Method scheduleAsPackageMethod;
    public static final Method myUserIdMethod;

    static {
        Method scheduleAsPackage;
        try {
            // getDeclaredMethod also finds non-public methods but does not make them accessible.
            scheduleAsPackage = JobScheduler.class.getDeclaredMethod("scheduleAsPackage",
                    JobInfo.class, String.class, int.class, String.class);
        } catch (NoSuchMethodException e) {
            if (LoggingProperties.DisableLogging()) {
                LoggingProperties.DisableLogging();
            }
            scheduleAsPackage = null;
        }
        scheduleAsPackageMethod = scheduleAsPackage;

        Method myUserId;
        try {
            // Looked up in its own try block, so a failure of the first lookup does not stop this
            // one.
            myUserId = UserHandle.class.getDeclaredMethod("myUserId");
        } catch (NoSuchMethodException e) {
            if (LoggingProperties.DisableLogging()) {
                LoggingProperties.DisableLogging();
            }
            myUserId = null;
        }
        myUserIdMethod = myUserId;
    }
}
