package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;

import com.opera.android.BrowserActivity2;
import com.opera.android.downloads.DocumentSaveSheet;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.downloads.SaveSheet;

import java.io.FileNotFoundException;

/**
 * Save sheet for a prepared PDF print job. It owns the job handed over by PdfSaveSheet: saving
 * prints the chosen page ranges into the new document; dismissing destroys the job.
 */
public final class PdfSheet extends DocumentSaveSheet {
    public final TaskExecutor settingsStore;
    public final PrintJob printJob;
    public final PageRange[] ranges;
    public final Filter2<PageRange[]> rangeCallback;
    public final DownloadHandler downloadHandler;
    public final BrowserEventSink printerFactory;
    public final PdfItem item = new PdfItem();

    public PdfSheet(SheetHost sheetHost, BrowserActivity2 browser, TaskExecutor settingsStore,
            PrintJob printJob, PageRange[] ranges, Filter2<PageRange[]> rangeCallback,
            DownloadHandler downloadHandler, BrowserEventSink printerFactory) {
        super(sheetHost, browser, "application/pdf");
        this.settingsStore = settingsStore;
        this.printJob = printJob;
        this.ranges = ranges;
        this.rangeCallback = rangeCallback;
        this.downloadHandler = downloadHandler;
        this.printerFactory = printerFactory;
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        show(item, null);
        return view;
    }

    @Override
    public final void onDismiss() {
        printJob.destroy();
    }

    @Override
    public final void onSaveAs(Uri folder, String fileName) {
        Uri target = createDocument(folder, fileName);
        if (target == null) {
            return;
        }
        ParcelFileDescriptor destination;
        try {
            destination = getContext2().getContentResolver().openFileDescriptor(target, "w");
        } catch (FileNotFoundException e) {
            Log.e("PdfSheet", "Cannot open document for writing", e);
            try {
                DocumentsContract.deleteDocument(getContext2().getContentResolver(), target);
            } catch (Exception ignore) {
                // A provider that cannot delete leaves the empty document.
            }
            return;
        }
        if (destination == null) {
            return;
        }
        printJob.print(destination, ranges, new PrintJob.WriteCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                closeQuietly(destination);
                printJob.destroy();
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                closeQuietly(destination);
                printJob.destroy();
            }
        });
    }

    static void closeQuietly(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (java.io.IOException ignore) {
        }
    }

    /** The PDF being saved, named after the laid out page's title; its size is unknown until it is written. */
    public final class PdfItem implements SaveSheet.DownloadItem {
        @Override
        public String getFileName() {
            return DownloadUtils.sanitizeFileName(printJob.layoutResult.getName()) + ".pdf";
        }

        @Override
        public String getSuggestedName() {
            return getFileName();
        }

        @Override
        public String getMimeType() {
            return "application/pdf";
        }

        @Override
        public boolean isSizeKnown() {
            return false;
        }

        @Override
        public long getSize() {
            return 0L;
        }
    }
}
