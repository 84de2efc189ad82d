/*
 * Save sheet for a PNG image. createView shows a PngSaveItem built from the given name, then
 * starts a chain: a step submitted with submitMain, followed by a ChangeDispatcher step submitted
 * with submitBackground, with fileUri as the chain's input. onSaveAs creates a document at the
 * chosen location and runs a similar chain, whose background step is a SnapshotSaveCallback for
 * the new document. enqueueTask and onDismiss are empty overrides.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import unnamed.SheetHost;
import com.opera.android.BrowserActivity2;
import com.opera.android.downloads.DocumentSaveSheet;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.ViewRequest;

public final class ImageSaveDownload extends DocumentSaveSheet {
    public final TaskExecutor executor;
    public final Uri sourceUri;
    public final Uri fileUri;
    public final PngSaveItem item;
    public final Runnable onComplete;
    /**
     * Holds the same activity that is passed to the superclass.
     */
    public final BrowserActivity2 saveSheet;

    public ImageSaveDownload(SheetHost args, BrowserActivity2 ctx, TaskExecutor executor, Uri sourceUri, String name, Uri fileUri, Runnable onComplete) {
        super(args, ctx, "image/png");
        this.fileUri = fileUri;
        this.saveSheet = ctx;
        this.executor = executor;
        this.sourceUri = sourceUri;
        // The item starts with size 0, so it reports an unknown size until size is assigned.
        this.item = new PngSaveItem(name);
        this.onComplete = onComplete;
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);

        // The item is shown before the tasks start, so the sheet has a name and MIME type while
        // they run.
        show(item, null);

        TaskExecutor taskExecutor = this.executor;
        ChainedTask.ChainBuilder calling = taskExecutor.submitMain(
                new CallbackAdapter6(1));

        calling.chainTo(
                taskExecutor.submitBackground(
                        new ChangeDispatcher(this, 2)
                )
        );
        // Starting the chain with fileUri hands that uri to its first step.
        calling.buildAndRun(fileUri);

        return view;
    }

    @Override
    public final void enqueueTask(ViewRequest task) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onSaveAs(Uri uri, String filename) {
        // If no document can be created, nothing is saved and no tasks run.
        Uri target = createDocument(uri, filename);
        if (target == null) {
            return;
        }

        TaskExecutor taskExecutor = this.executor;

        ChainedTask.ChainBuilder executor = taskExecutor.submitMain(
                new ActionAdapter2(this, 3, target)
        );

        executor.chainTo(
                taskExecutor.submitBackground(
                        new SnapshotSaveCallback(this, target, filename)
                )
        );
        // This chain starts with a null input, because its steps already hold the target uri and
        // the filename.
        executor.buildAndRun(null);
    }

    /**
     * Download item describing the PNG being saved; its MIME type is always image/png.
     */
    public static final class PngSaveItem implements SaveSheet.DownloadItem {
        public final String suggestedName;
        public long size;
        public PngSaveItem(String suggestedName) {
            this.suggestedName = suggestedName;
            size = 0L;
        }

        @Override
        public final String getSuggestedName() {
            // Returns the sanitized file name rather than the raw suggestion, so "photo" becomes
            // sanitizeFileName("photo") followed by ".png".
            return getFileName();
        }

        @Override
        public final String getMimeType() {
            return "image/png";
        }

        @Override
        public final long getSize() {
            return size;
        }

        @Override
        public final boolean isSizeKnown() {
            // A size of 0 or less is reported as unknown.
            return size > 0L;
        }

        @Override
        public final String getFileName() {
            return DownloadUtils.sanitizeFileName(suggestedName) + ".png";
        }
    }
}
