/*
 * Exposes a java.io.File through the Document operations, passing read and write checks,
 * existence, name, length and URI straight to the File, with recursive deletion and
 * extension-based MIME lookup added.
 */
package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Implementation of {@link Document} backed by a {@link File}.
 */
public final class LocalFile extends Document {

    public final File file;

    public LocalFile(File file) {
        this.file = file;
    }

    /**
     * Removes everything under f depth-first but not f itself, continuing past failures; it
     * returns false if any entry stayed, and true for a plain file, whose listFiles is null.
     */
    public static boolean deleteRecursively(File f) {
        File[] children = f.listFiles();
        boolean result = true;
        if (children != null) {
            for (File c : children) {
                if (c.isDirectory())
                    result &= deleteRecursively(c);
                if (!c.delete()) {
                    c.toString();
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean delete() {
        // Empties a directory first because File.delete fails on a non-empty one; only the final
        // delete decides the result.
        deleteRecursively(file);
        return file.delete();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        // Directories get null, and a name without a dot such as "notes" falls back to
        // application/octet-stream, while "Photo.JPG" is looked up as jpg.
        if (file.isDirectory()) return null;
        String name = file.getName();
        int pos = name.lastIndexOf('.');
        if (pos >= 0) {
            String ext = name.substring(pos + 1).toLowerCase();
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime != null) return mime;
        }
        return "application/octet-stream";
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public long getLength() {
        return file.length();
    }
}
