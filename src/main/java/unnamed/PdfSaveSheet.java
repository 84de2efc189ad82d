/*
 * Builds the PDF save sheet from a prepared print job and decides who releases that job. Until
 * createSheet runs, this factory owns the job, and onFinished destroys it. Once the sheet is
 * created, the PdfSheet holds it instead.
 */
package unnamed;

import android.print.PageRange;

import com.opera.android.BrowserActivity2;
import com.opera.android.browser.Tab;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.UiRequestCoordinator;

/** Creates the save sheet for a prepared PDF document */
public final class PdfSaveSheet extends SaveSheet.SheetHostFactory {

    public final SaveAsPdfFragment2 fragment;

    public final BrowserActivity2 browser;

    public final PrintJob printJob;

    public final PageRange[] ranges;

    public final DownloadHandler downloadHandler;

    /**
     * Stays true until createSheet runs, and onFinished reads it to decide whether the job is
     * still this factory's to release.
     */
    public boolean sheetPending = true;

    public PdfSaveSheet(
            SaveAsPdfFragment2 fragment,
            BrowserActivity2 browser,
            PrintJob printJob,
            PageRange[] ranges,
            DownloadHandler downloadHandler) {
        this.fragment = fragment;
        this.browser = browser;
        this.printJob = printJob;
        this.ranges = ranges;
        this.downloadHandler = downloadHandler;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost sheetHost, Tab requestingTab) {
        // Cleared before the sheet is built, because from here on the sheet owns printJob and
        // onFinished must leave it alone.
        sheetPending = false;
        return new PdfSheet(
                sheetHost, browser,
                fragment.settingsStore, printJob, ranges,
                fragment.createRangeCallback(ranges),
                downloadHandler,
                fragment.printerFactory);
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (sheetPending) {
            // The request ended before any sheet existed, so nothing else holds the job and it is
            // released here.
            printJob.destroy();
        }
    }

}
