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
 * print service as a job titled with the page's title, or laid out and written through createAdapter (the save-as-PDF
 * page's job). A write asks the engine to print the page: it takes the destination from getFileDescriptor, writes the
 * PDF there and tells pdfWritingDone; a page the engine does not take ends with the page's printing-failed message.
 */
public final class PrintManager implements PrintHandle {
    private static PrintManager instance;

    /** True from the job's start until the print service finishes it. */
    public boolean busy;

    /** The adapter of the job started through print() (null while none runs). */
    private PrintDocumentAdapter jobAdapter;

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
        jobAdapter = new JobAdapter(printable, renderProcessId, renderFrameId);
        service.print(printable.getTitle(), jobAdapter, null);
    }

    /** The adapter that lays the page out and writes it as PDF into the file a write is given. */
    public PrintDocumentAdapter createAdapter(Printable printable, int renderProcessId, int renderFrameId) {
        return new JobAdapter(printable, renderProcessId, renderFrameId);
    }

    /** The write waiting for the engine: its destination, pages and callback (null while none waits). */
    private ParcelFileDescriptor pendingDestination;
    private PageRange[] pendingPages;
    private PrintDocumentAdapter.WriteResultCallback pendingCallback;

    /** The file the engine writes the page's PDF into, or null when no write waits. */
    public ParcelFileDescriptor getFileDescriptor() {
        return pendingDestination;
    }

    /** The engine wrote the PDF (pageCount pages; none when it could not write). */
    public void pdfWritingDone(int pageCount) {
        PrintDocumentAdapter.WriteResultCallback callback = pendingCallback;
        PageRange[] pages = pendingPages;
        pendingDestination = null;
        pendingPages = null;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        if (pageCount > 0) {
            callback.onWriteFinished(pages);
        } else {
            callback.onWriteFailed(null);
        }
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
            // The engine renders the pages into the destination when it takes the request, and tells pdfWritingDone.
            pendingDestination = destination;
            pendingPages = pages;
            pendingCallback = callback;
            if (!printable.i(renderProcessId, renderFrameId) && pendingCallback == callback) {
                pendingDestination = null;
                pendingPages = null;
                pendingCallback = null;
                callback.onWriteFailed(printable.b());
            }
        }

        @Override
        public void onFinish() {
            if (jobAdapter == this) {
                jobAdapter = null;
                busy = false;
            }
        }
    }
}
