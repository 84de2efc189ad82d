/*
 * Static helpers that forward their arguments unchanged to Context.getSystemService or
 * AppOpsManager and return the result.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper
{

    public static <T> T getSystemService(Context context, Class<T> serviceClass)
    {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOp(AppOpsManager appopsmanager, String op, String proxiedPackageName)
    {
        return appopsmanager.noteProxyOp(op, proxiedPackageName);
    }

    /**
     * Unlike noteProxyOp, which throws SecurityException when the op is denied, this reports the
     * denial through the returned mode.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appopsmanager, String op, String proxiedPackageName)
    {
        return appopsmanager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static String permissionToOp(String permission)
    {
        return AppOpsManager.permissionToOp(permission);
    }
}
