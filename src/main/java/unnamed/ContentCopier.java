package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bytes of one document into another through the app's content resolver.
 */
public final class ContentCopier {
    private ContentCopier() {
    }

    /** Whether every byte of source was written to destination (which is overwritten). */
    public static boolean copy(Uri source, Uri destination) {
        ContentResolver resolver = AppContextHolder.context.getContentResolver();
        try (InputStream in = resolver.openInputStream(source);
             OutputStream out = resolver.openOutputStream(destination, "w")) {
            if (in == null || out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
