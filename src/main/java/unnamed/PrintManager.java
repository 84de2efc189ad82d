package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import org.chromium.printing.Printable;

/**
 * Stands in for the browser engine's printing controller (one per process). A page's print is handed to Android's
 * print service as a job titled with the page's title; the engine, which would render the pages into the job's PDF,
 * is not here, so the job's write ends with the page's printing-failed message.
 */
public final class PrintManager implements PrintHandle {
    private static PrintManager instance;

    /** True from the job's start until the print service finishes it. */
    public boolean busy;

    public static PrintHandle getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    /** Starts a print job of the page through the print service of the context (the page's activity). */
    public void print(Printable printable, Context context, int renderProcessId, int renderFrameId) {
        if (busy || !printable.c()) {
            return;
        }
        android.print.PrintManager service = (android.print.PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (service == null) {
            return;
        }
        busy = true;
        service.print(printable.getTitle(), new JobAdapter(printable, renderProcessId, renderFrameId), null);
    }

    private final class JobAdapter extends PrintDocumentAdapter {
        private final Printable printable;
        private final int renderProcessId;
        private final int renderFrameId;

        JobAdapter(Printable printable, int renderProcessId, int renderFrameId) {
            this.printable = printable;
            this.renderProcessId = renderProcessId;
            this.renderFrameId = renderFrameId;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(printable.getTitle())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                WriteResultCallback callback) {
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            // The engine renders the pages into the destination when it takes the request; without it nothing is written.
            printable.i(renderProcessId, renderFrameId);
            callback.onWriteFailed(printable.b());
        }

        @Override
        public void onFinish() {
            busy = false;
        }
    }
}
