/*
 * Runnable that stops host through reflection, passing obj and false, and prefers the method that
 * also takes a reason string.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

import java.lang.reflect.Method;

public final class PerformStopTask implements Runnable {
    public final Object obj;
    public final Object host;

    public PerformStopTask(Object host, Object obj) {
        this.host = host;
        this.obj = obj;
    }

    @Override
    public final void run() {
        Method method;
        try {
            method = ActivityStopMethods.performStopWithReason;
            if (method != null) {
                method.invoke(this.host, new Object[]{this.obj, Boolean.FALSE, "AppCompat recreation"});
            } else {
                ActivityStopMethods.performStop.invoke(this.host, new Object[]{this.obj, Boolean.FALSE});
            }
        } catch (RuntimeException e) {
            // Only a RuntimeException of exactly that class whose message begins with Unable to
            // stop is rethrown; other RuntimeExceptions are swallowed, and any other Throwable
            // leads to a LoggingProperties.DisableLogging() call.
            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable unused) {
            LoggingProperties.DisableLogging();
        }
    }
}
