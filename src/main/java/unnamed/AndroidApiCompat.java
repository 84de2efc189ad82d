/*
 * Static pass-throughs to newer Android framework calls: setting the capture policy on an
 * AudioAttributes.Builder, binding a service with an Executor, and building the request intent for
 * the browser role.
 */
package unnamed;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;

import java.util.concurrent.Executor;

public final class AndroidApiCompat {
    public static void allowAllCapture(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }

    public static void setAllowedCapture(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    /**
     * flags comes first here but is passed as the second argument of Context.bindService, whose
     * success flag is returned unchanged.
     */
    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection conn, Executor executor) {
        return context.bindService(intent, flags, executor, conn);
    }

    public static Intent createBrowserRoleIntent(RoleManager manager) {
        return manager.createRequestRoleIntent(RoleManager.ROLE_BROWSER);
    }
}
