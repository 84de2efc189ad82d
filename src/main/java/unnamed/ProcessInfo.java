/*
 * Caches the process id and name in static fields; the name comes from the first line of the
 * process's cmdline file.
 */
package unnamed;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessInfo {
   public static int processId;
   public static String processName;

   // Reads the name of the current process from /proc/<pid>/cmdline once and caches it
   public static String getProcessName() {
      if (processName == null) {
         int pid = processId;
         if (pid == 0) {
            pid = android.os.Process.myPid();
            processId = pid;
         }

         String name = null;
         if (pid > 0) {
            BufferedReader cmdline = null;
            try {
               String path = "/proc/" + pid + "/cmdline";
               // The relaxed policy covers only opening the file and is restored in finally, even
               // if opening fails.
               StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
               try {
                  cmdline = new BufferedReader(new FileReader(path));
               } finally {
                  StrictMode.setThreadPolicy(oldPolicy);
               }
               String line = cmdline.readLine();
               Preconditions.checkNotNull(line);
               // trim drops leading and trailing characters up to space, which includes the NUL
               // ending the cmdline text.
               name = line.trim();
            } catch (IOException ignored) {
            } finally {
               IoUtils.closeQuietly(cmdline);
            }
         }

         // After a read error or with a non-positive pid this stores null, so the next call tries
         // again.
         processName = name;
      }

      return processName;
   }
}
