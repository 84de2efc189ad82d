package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;

import java.io.File;
import java.io.IOException;

/**
 * Hears the outcome of the preview write into the fragment's ".save_as_pdf" file: a written file
 * is opened for rendering and shown; a failed one shows the preview as unavailable.
 */
public final class PdfPrintCallback implements PrintJob.WriteCallback {
    public final SaveAsPdfFragment fragment;

    public PdfPrintCallback(SaveAsPdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWriteFinished(PageRange[] pages) {
        closeDescriptor();
        fragment.renderRequested = false;
        Context context = fragment.getContext();
        // A destroyed fragment (started is set in onDestroy) shows nothing.
        if (fragment.started || context == null || fragment.pdfJob == null) {
            return;
        }
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(
                    new File(context.getFilesDir(), ".save_as_pdf"),
                    ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer;
            try {
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | SecurityException e) {
                IoUtils.closeQuietly(descriptor);
                throw e;
            }
            PrintAttributes.MediaSize size = fragment.pdfJob.getAttributes().getMediaSize();
            int width = fragment.previewView.getPreviewWidth(context.getResources());
            int height = (int) ((long) width * size.getHeightMils() / size.getWidthMils());
            fragment.releaseRenderer();
            fragment.renderSession = new SaveAsPdfFragment.RenderSession(renderer, width, height);
            fragment.renderFailed = false;
            if (fragment.hasPreviewView()) {
                fragment.showRenderedPages();
            }
        } catch (IOException | SecurityException e) {
            showFailed();
        }
    }

    @Override
    public final void onWriteFailed(CharSequence error) {
        closeDescriptor();
        fragment.renderRequested = false;
        if (!fragment.started) {
            showFailed();
        }
    }

    public final void showFailed() {
        fragment.renderFailed = true;
        fragment.releaseRenderer();
        if (fragment.hasPreviewView()) {
            fragment.showPreviewUnavailable();
        }
    }

    public final void closeDescriptor() {
        IoUtils.closeQuietly(fragment.pdfDescriptor);
        fragment.pdfDescriptor = null;
    }
}
