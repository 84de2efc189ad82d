package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WearDeviceChecker {
   public static Boolean watchCache;
   public static Boolean cnGoogleCache;
   public static Boolean cachedC;
   public static Boolean cachedD;

   @TargetApi(
      value = 26
   )
   public static boolean isWearOs(Context context) {
      PackageManager packageManager = context.getPackageManager();
      // Both feature lookups are cached in static fields on the first call, so later calls skip
      // the PackageManager.
      if (watchCache == null) {
         watchCache = packageManager.hasSystemFeature("android.hardware.type.watch");
      }

      boolean isWatch = watchCache;
      if (cnGoogleCache == null) {
         cnGoogleCache = context.getPackageManager().hasSystemFeature("cn.google");
      }

      // True only with the watch and "cn.google" features, and then only if isOreoOrLater() is false or
      // SDK_INT is at least 30.
      return isWatch && cnGoogleCache && (!VersionUtils2.isOreoOrLater() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
   }
}
