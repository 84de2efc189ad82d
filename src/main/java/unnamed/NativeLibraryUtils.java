/*
 * Finds where a native library lives and starts a native executable as a child process.
 * findNativeLibraryDir asks the app's class loader for the library file and keeps its parent
 * directory. startNativeProcess takes the library name from the command's file name and rewrites
 * paths under the app's native library directory to the resolved directory. It then sets
 * LD_LIBRARY_PATH and starts the process. appContext must be set first, because
 * findNativeLibraryDir dereferences it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.browser.operb.R;

import dalvik.system.BaseDexClassLoader;

import java.util.Arrays;

public final class NativeLibraryUtils {
   /**
    * startNativeProcess returns null while this is null.
    */
   public static Context appContext = null;

   public static String findNativeLibraryDir(String libraryName) {
      String directory = null;
      if (libraryName == null) {
         return null;
      } else {
         ClassLoader classLoader = appContext.getClassLoader();
         // Only a BaseDexClassLoader can look up the library; any other loader gives null.
         String libraryPath = classLoader instanceof BaseDexClassLoader ? ((BaseDexClassLoader)classLoader).findLibrary(libraryName) : null;
         if (libraryPath == null) {
            return null;
         } else {
            // Paths inside an APK ("!") have no plain directory
            if (libraryPath.indexOf(33) == -1) {
               // 47 is '/'. For example, /data/app/x/lib/arm/libfoo.so gives /data/app/x/lib/arm,
               // and a path with no '/' gives null.
               int lastIndexOf = libraryPath.lastIndexOf(47);
               if (lastIndexOf != -1) {
                  directory = libraryPath.substring(0, lastIndexOf);
               }
            }
            return directory;
         }
      }
   }

   public static String replacePathPrefix(String path, String prefix, String replacement) {
      // For example, path /a/lib/x with prefix /a/lib and replacement /b gives /b/x; null or
      // non-matching paths are returned unchanged.
      return (path == null || !path.startsWith(prefix)) ? path : replacement + path.substring(prefix.length());
   }

   public static Process startNativeProcess(String libraryDir, String[] command) {
      String fileName;
      if (appContext == null) {
         return null;
      }
      String nativeLibraryDir = appContext.getApplicationInfo().nativeLibraryDir;
      String libraryName = null;
      if (command.length > 0) {
         String executable = command[0];
         // Only a first command element that contains '/' yields a file name.
         int lastIndexOf = executable.lastIndexOf(47);
         if (lastIndexOf == -1) {
            fileName = null;
         } else {
            fileName = executable.substring(lastIndexOf + 1);
         }
         if (fileName != null && fileName.startsWith("lib") && fileName.endsWith(".so")) {
            // Drops the "lib" prefix and the ".so" suffix, so libfoo.so becomes foo.
            libraryName = fileName.substring(3, fileName.length() - 3);
         }
      }
      if (libraryName == null) {
         // A default name is used when the command does not supply one.
         libraryName = NativeLibraryDefaults.LIBRARY_NAME;
      }
      String resolvedDir = findNativeLibraryDir(libraryName);
      String[] processCommand;
      String resolvedLibraryDir;
      int executableIndex = 0;
      // From API 29 on, a fixed launcher entry is put first in the command; earlier versions run
      // the command directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         if (resolvedDir == null) {
            // When no directory is found, a path inside a split APK entry is built, with '-'
            // replaced by '_' in the config name.
            resolvedDir = ConfigResolver.getSplitApkPath(appContext, appContext.getString(R.string.module_feature_nordvpn), "config.armeabi-v7a".replace("-", "_")) + "!/lib/armeabi-v7a";
         }
         String[] wrappedCommand = new String[(command.length + 1)];
         for (int index = 0; index < command.length; index++) {
            wrappedCommand[index + 1] = replacePathPrefix(command[index], nativeLibraryDir, resolvedDir);
         }
         // A launcher entry goes first, so the executable moves to index 1
         wrappedCommand[0] = "/system/binfusrodah";
         // The library directory argument gets the same prefix rewrite as the command elements.
         resolvedLibraryDir = replacePathPrefix(libraryDir, nativeLibraryDir, resolvedDir);
         processCommand = wrappedCommand;
         executableIndex = 1;
      } else {
         if (resolvedDir == null) {
            // Before API 29, the fallback directory comes from AssetHelper.
            resolvedDir = AssetHelper.getLibraryDir(appContext, "openvpn", "2.4.0-ofa").toString();
         }
         processCommand = new String[command.length];
         for (int index = 0; index < command.length; index++) {
            processCommand[index] = replacePathPrefix(command[index], nativeLibraryDir, resolvedDir);
         }
         resolvedLibraryDir = replacePathPrefix(libraryDir, nativeLibraryDir, resolvedDir);
      }
      Process process = null;
      try {
         ProcessBuilder processBuilder = new ProcessBuilder(Arrays.asList(processCommand));
         // The executable path is the first search entry, with everything from /cache/ onward
         // replaced by /lib; for example, /x/cache/bin becomes /x/lib.
         String libraryPath = processCommand[executableIndex].replaceFirst("/cache/.*$", "/lib");
         String existingPath = processBuilder.environment().get("LD_LIBRARY_PATH");
         String searchPath;
         if (existingPath == null) {
            searchPath = libraryPath;
         } else {
            searchPath = libraryPath + ":" + existingPath;
         }
         // The resolved directory is put in front only when it differs, which gives for example
         // resolved:lib:existing with no duplicate entry.
         if (!libraryPath.equals(resolvedLibraryDir)) {
            searchPath = resolvedLibraryDir + ":" + searchPath;
         }
         processBuilder.environment().put("LD_LIBRARY_PATH", searchPath);
         // stderr is merged into stdout, so the caller reads a single stream.
         processBuilder.redirectErrorStream(true);
         process = processBuilder.start();
         // Closing stdin signals to the child that no input will arrive.
         process.getOutputStream().close();
         return process;
      } catch (Exception ignored) {
      }
      // Failures are swallowed; the result is null unless start had already succeeded before the
      // exception.
      return process;
   }
}
