package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A worker step over a set; the kind picks the step. Kind 1: the saved pages MailSender found in
 * the offline pages folder and has not stored yet: each MHTML file's headers give the page's
 * title (Subject, MIME-decoded) and address (Snapshot-Content-Location), and the file becomes a
 * part to store. A file whose headers cannot be read, or that names no address, is left out.
 */
public final class SetSupplier implements Mapper<Object, Object> {
    public final Object target;
    public final int kind;
    public final Set<?> items;

    public SetSupplier(Object target, int kind, Set<?> items) {
        this.target = target;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object apply(Object ignored) {
        switch (kind) {
            case 1: {
                MailSender sender = (MailSender) target;
                List<MailSender.MultipartRelatedPart> parts = new ArrayList<>();
                for (Object item : items) {
                    Uri uri = (Uri) item;
                    String title = null;
                    String address = null;
                    try (ParcelFileDescriptor descriptor = sender.openUriFileDescriptor(uri);
                         BufferedReader reader = new BufferedReader(new InputStreamReader(
                                 new FileInputStream(descriptor.getFileDescriptor()), StandardCharsets.UTF_8))) {
                        String line;
                        // The headers end at the first empty line.
                        while ((line = reader.readLine()) != null && !line.isEmpty()) {
                            if (line.startsWith("Subject:")) {
                                title = MailSender.decodeMimeHeader(line.substring("Subject:".length()));
                            } else if (line.startsWith("Snapshot-Content-Location:")) {
                                address = line.substring("Snapshot-Content-Location:".length()).trim();
                            }
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    if (address != null) {
                        parts.add(new MailSender.MultipartRelatedPart(uri, address, title != null ? title : address));
                    }
                }
                return parts;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
