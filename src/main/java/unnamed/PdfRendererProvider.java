package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Provider whose result depends on type: 0 opens the saved PDF file and returns a renderer for it
 * (or null), 2 deletes that file, any other value delegates to DefaultProviders.
 */
public final class PdfRendererProvider implements Provider4 {
    public final int type;
    public final Context context;

    public PdfRendererProvider(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                FileInputStream file = null;
                ParcelFileDescriptor pfd;
                try {
                    // If opening or duplicating fails, the file is deleted and null is returned,
                    // so a bad file is not kept.
                    file = this.context.openFileInput(".save_as_pdf");
                    pfd = ParcelFileDescriptor.dup(file.getFD());
                } catch (IOException e) {
                    this.context.deleteFile(".save_as_pdf");
                    return null;
                } finally {
                    // The stream is closed on every path. The duplicated descriptor is a separate
                    // descriptor and stays open for the renderer.
                    IoUtils.close(file);
                }
                try {
                    try {
                        // On success the renderer takes ownership of the descriptor
                        return new PdfRenderer(pfd);
                    } catch (IOException e) {
                        // A file the renderer cannot parse is deleted. The descriptor is then
                        // closed below and null is returned.
                        this.context.deleteFile(".save_as_pdf");
                    }
                } catch (Throwable t) {
                    // Any other failure closes the descriptor before rethrowing, so it is never
                    // leaked.
                    IoUtils.close(pfd);
                    throw t;
                }
                IoUtils.close(pfd);
                return null;
            }
            case 2:
                // The save-as-PDF page is gone: its preview file is no longer needed.
                this.context.deleteFile(".save_as_pdf");
                return null;
            default:
                return DefaultProviders.fromContext(this.context);
        }
    }
}
