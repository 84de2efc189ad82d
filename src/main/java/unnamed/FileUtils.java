package unnamed;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;

/** File helpers: reading and writing whole files, directories, extensions and file URIs. */
public final class FileUtils {
    /** The paths of the files being written by this process (the same set under each name). */
    public static final HashSet<String> ACTIVE_PATHS = new HashSet<>();
    public static final HashSet<String> EXTENSIONS = ACTIVE_PATHS;
    public static final HashSet<String> KNOWN_FILES = ACTIVE_PATHS;

    private FileUtils() {
    }

    /** Whether a directory is there after an attempt to make it (made, or there already). */
    public static boolean checkCreated(File dir, boolean created) {
        return created || dir.isDirectory();
    }

    /** dir, made first (with its parents) when asked to and missing. */
    public static File ensureDirectory(File dir, boolean create) {
        if (create && !dir.exists()) {
            checkCreated(dir, dir.mkdirs());
        }
        return dir;
    }

    public static File getDownloadDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** The text after the name's last dot, lower case; empty when there is none. */
    public static String getFileExtension(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash ? name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT) : "";
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equals(uri.getScheme());
    }

    /** Only files on the file system can be handed to the media scanner. */
    public static boolean isScannable(Uri uri) {
        return isFileUri(uri) && uri.getPath() != null;
    }

    public static byte[] readBytes(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return IoUtils.readBytes(in);
        }
    }

    public static void writeBytes(File file, byte[] data) throws IOException {
        String path = file.getAbsolutePath();
        synchronized (ACTIVE_PATHS) {
            ACTIVE_PATHS.add(path);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } finally {
            synchronized (ACTIVE_PATHS) {
                ACTIVE_PATHS.remove(path);
            }
        }
    }

    public static void writeAllBytes(File file, byte[] data) throws IOException {
        writeBytes(file, data);
    }

    public static void copyStreamToFile(File file, InputStream in) throws IOException {
        writeBytes(file, IoUtils.readBytes(in));
    }
}
