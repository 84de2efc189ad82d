package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.google.common.base.Supplier;

/**
 * Lays out and writes a page through its {@link PrintDocumentAdapter} for the save-as-pdf page.
 * A layout moves the job to state 1 and, when done, to 2; a write moves it to 3 and back to 2
 * (or into a new layout when the attributes changed meanwhile).
 */
public class PrintJob extends PdfJob {
    /** Default margin on each side, in mils (half an inch). */
    public static final int MARGIN_MILS = 500;

    public PrintDocumentAdapter printAdapter;
    /** Where the chosen attributes are remembered for later jobs. */
    public final Supplier<SharedPreferences> preferences;
    public PrintAttributes attributes;
    /** The attributes of the last finished layout. */
    public PrintAttributes laidOutAttributes;
    public PrintDocumentInfo layoutResult;
    public long lastLayoutTime;
    /** The layout running now; results of any other are dropped. */
    public PrintLayoutCallback pendingLayout;
    public PendingWrite pendingWrite;
    public boolean relayoutPending;
    public CancellationSignal cancellationSignal = new CancellationSignal();

    public PrintJob(PrintDocumentAdapter printAdapter, Supplier<SharedPreferences> preferences,
            PrintAttributes attributes) {
        this.printAdapter = printAdapter;
        this.preferences = preferences;
        this.attributes = attributes;
        if (printAdapter != null) {
            printAdapter.onStart();
        }
    }

    /**
     * The attributes last chosen on the save-as-PDF page (SaveAsPdfFragment2.applyPrintSettings
     * remembers them): A4 portrait with the default margins until a choice is made.
     */
    public static PrintAttributes savedAttributes(SharedPreferences preferences) {
        String id = preferences.getString("media_size", PrintAttributes.MediaSize.ISO_A4.getId());
        PrintAttributes.MediaSize size = PrintAttributes.MediaSize.ISO_A4;
        for (PrintAttributes.MediaSize candidate : SaveAsPdfFragment2.MediaSizes.SIZES) {
            if (candidate.getId().equals(id)) {
                size = candidate;
            }
        }
        size = preferences.getBoolean("media_portrait", true) ? size.asPortrait() : size.asLandscape();
        PrintAttributes.Margins margins = new PrintAttributes.Margins(
                preferences.getInt("margin_left", MARGIN_MILS), preferences.getInt("margin_top", MARGIN_MILS),
                preferences.getInt("margin_right", MARGIN_MILS), preferences.getInt("margin_bottom", MARGIN_MILS));
        return new PrintAttributes.Builder().setMediaSize(size).setMinMargins(margins)
                .setResolution(new PrintAttributes.Resolution("PDF resolution", "PDF resolution", 300, 300))
                .build();
    }

    public final PrintAttributes getAttributes() {
        return attributes;
    }

    public final PrintAttributes getPrintAttributes() {
        return attributes;
    }

    public final void startLayout(PrintAttributes newAttributes) {
        if (printAdapter == null) {
            return;
        }
        relayoutPending = false;
        LayoutCallback layout = new LayoutCallback(newAttributes);
        pendingLayout = layout;
        setState(1);
        printAdapter.onLayout(laidOutAttributes, newAttributes, cancellationSignal, layout, new Bundle());
    }

    /** Writes the given pages into destination; the callback hears the outcome. */
    public final void print(ParcelFileDescriptor destination, PageRange[] pages, WriteCallback callback) {
        if (printAdapter == null || state != 2) {
            callback.onWriteFailed(null);
            return;
        }
        PendingWrite write = new PendingWrite(callback);
        pendingWrite = write;
        setState(3);
        printAdapter.onWrite(pages, destination, cancellationSignal, write);
    }

    @Override
    public void destroy() {
        cancellationSignal.cancel();
        pendingLayout = null;
        pendingWrite = null;
        if (printAdapter != null) {
            printAdapter.onFinish();
            printAdapter = null;
        }
        super.destroy();
    }

    /** After a write: a relayout asked for meanwhile starts now, else the job is ready again. */
    public final void finishWrite() {
        if (relayoutPending) {
            startLayout(attributes);
        } else {
            setState(2);
        }
    }

    public interface WriteCallback {
        void onWriteFinished(PageRange[] pages);

        void onWriteFailed(CharSequence error);
    }

    public final class LayoutCallback extends PrintLayoutCallback {
        public final PrintAttributes layoutAttributes;

        public LayoutCallback(PrintAttributes layoutAttributes) {
            this.layoutAttributes = layoutAttributes;
        }

        @Override
        public final void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
            if (pendingLayout != this) {
                return;
            }
            pendingLayout = null;
            layoutResult = info;
            laidOutAttributes = layoutAttributes;
            lastLayoutTime = SystemClock.uptimeMillis();
            setState(2);
        }

        @Override
        public final void onLayoutFailed(CharSequence error) {
            if (pendingLayout != this) {
                return;
            }
            pendingLayout = null;
            setState(0);
            notifyError();
        }

        @Override
        public final void onLayoutCancelled() {
            if (pendingLayout != this) {
                return;
            }
            pendingLayout = null;
            setState(0);
        }
    }

    public final class PendingWrite extends PrintDocumentAdapter.WriteResultCallback {
        public final WriteCallback callback;
        public boolean cancelled;

        public PendingWrite(WriteCallback callback) {
            this.callback = callback;
        }

        /** Drops this write: its outcome no longer reaches the callback or the job. */
        public final void cancel() {
            cancelled = true;
        }

        @Override
        public final void onWriteFinished(PageRange[] pages) {
            if (cancelled) {
                return;
            }
            pendingWrite = null;
            finishWrite();
            callback.onWriteFinished(pages);
        }

        @Override
        public final void onWriteFailed(CharSequence error) {
            if (cancelled) {
                return;
            }
            pendingWrite = null;
            finishWrite();
            callback.onWriteFailed(error);
        }

        @Override
        public final void onWriteCancelled() {
            if (cancelled) {
                return;
            }
            pendingWrite = null;
            finishWrite();
            callback.onWriteFailed(null);
        }
    }
}
