package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Makes a feature module's native libraries usable before API 29 (NordVpnController, when the
 * class loader cannot find the module's library): the shared libraries of the module's
 * armeabi-v7a split are unpacked into the library's private directory, where
 * NativeLibraryUtils.startNativeProcess looks for them.
 */
public final class FeatureLoadTask implements Runnable {
    /** Where the libraries of the split stand in its APK. */
    private static final String LIBRARY_PREFIX = "lib/armeabi-v7a/";

    public final Context context;
    public final String moduleName;
    public final String libraryName;

    public FeatureLoadTask(Context context, String moduleName, String libraryName) {
        this.context = context;
        this.moduleName = moduleName;
        this.libraryName = libraryName;
    }

    @Override
    public final void run() {
        // The module's per-ABI split holds its libraries; without it there is nothing to unpack.
        String splitPath = ConfigResolver.getSplitApkPath(context, moduleName, "config.armeabi-v7a".replace("-", "_"));
        if (splitPath == null) {
            return;
        }
        File libraryDir = AssetHelper.getLibraryDir(context, libraryName, NativeLibraryDefaults.LIBRARY_VERSION);
        ZipFile split = null;
        try {
            split = new ZipFile(splitPath);
            Enumeration<? extends ZipEntry> entries = split.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || !name.startsWith(LIBRARY_PREFIX) || !name.endsWith(".so")
                        || name.indexOf('/', LIBRARY_PREFIX.length()) != -1) {
                    continue;
                }
                File library = new File(libraryDir, name.substring(LIBRARY_PREFIX.length()));
                // A library unpacked on an earlier run (same size) is kept.
                if (library.exists() && library.length() == entry.getSize()) {
                    continue;
                }
                InputStream in = null;
                try {
                    in = split.getInputStream(entry);
                    FileUtils.copyStreamToFile(library, in);
                    library.setReadable(true, false);
                    library.setExecutable(true, false);
                } finally {
                    IoUtils.closeQuietly(in);
                }
            }
        } catch (IOException e) {
            // Failure is not reported: the process then starts without the libraries, and a
            // later start of the controller unpacks again.
        } finally {
            IoUtils.closeQuietly(split);
        }
    }
}
