/*
 * Starts a foreground service, or promotes a running service to the foreground, without letting
 * ForegroundServiceStartNotAllowedException escape. The first method reports success as a boolean,
 * while the second only absorbs the exception. On that exception, each method builds a description
 * and calls LoggingProperties.DisableLogging.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LoggingProperties;

public final class ForegroundServiceHelper {
   public static boolean startForegroundSafely(Service service, int id, Notification notification) {
      try {
         // The trailing 0 is ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE. Only the not-allowed
         // exception is caught; any other failure propagates to the caller.
         service.startForeground(id, notification, 0);
         return true;
      } catch (ForegroundServiceStartNotAllowedException e) {
         String channelId = notification.getChannelId();
         StringBuilder message = new StringBuilder();
         message.append("Cannot run service as foreground: ");
         message.append(e);
         message.append(" for notification channel ");
         message.append(channelId);
         message.append(" notification id ");
         message.append(id);
         LoggingProperties.DisableLogging();
         return false;
      }

   }

   public static void startForegroundServiceSafely(Context context, Intent intent) {
      try {
         // As above, only ForegroundServiceStartNotAllowedException is absorbed; other failures
         // reach the caller.
         context.startForegroundService(intent);
      } catch (ForegroundServiceStartNotAllowedException e) {
         StringBuilder message = new StringBuilder();
         message.append("Cannot run service as foreground: ");
         message.append(e);
         LoggingProperties.DisableLogging();
      }

   }
}
