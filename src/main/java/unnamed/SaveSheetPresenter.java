package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.downloads.DocumentSaveSheet;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.flow.FlowModelImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The save sheet of a My Flow file (SaveSheetFactory): shows the file and, on "save as", copies it
 * from where it lies on this device into the chosen folder, in the background.
 */
public final class SaveSheetPresenter extends DocumentSaveSheet {
    public final TaskExecutor executor;
    public final FlowModelImpl flowModel;
    public final FlowFileMessage message;
    public final BrowserEventSink eventSink;
    public final FileItem item;

    public SaveSheetPresenter(SheetHost host, BrowserActivity activity, TaskExecutor executor,
            FlowModelImpl flowModel, FlowFileMessage message, BrowserEventSink eventSink) {
        super(host, activity, message.mimeType);
        this.executor = executor;
        this.flowModel = flowModel;
        this.message = message;
        this.eventSink = eventSink;
        this.item = new FileItem(message.metadata);
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        show(item, null);
        return view;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onSaveAs(Uri folder, String fileName) {
        Uri source = message.localUri;
        if (source == null) {
            return;
        }
        // A null document means nothing is written.
        Uri target = createDocument(folder, fileName);
        if (target == null) {
            return;
        }
        ContentResolver resolver = getContext2().getContentResolver();
        executor.execute(() -> copy(resolver, source, target));
    }

    /** Copies the file's bytes; a failed copy removes the partly written document. */
    public static void copy(ContentResolver resolver, Uri source, Uri target) {
        try (InputStream in = resolver.openInputStream(source);
             OutputStream out = resolver.openOutputStream(target)) {
            if (in == null || out == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            try {
                DocumentsContract.deleteDocument(resolver, target);
            } catch (Exception ignore) {
            }
        }
    }

    /** The flow file as the sheet shows it: name, type and size from the message. */
    public static final class FileItem implements SaveSheet.DownloadItem {
        public final FlowFileMessage.Metadata metadata;

        public FileItem(FlowFileMessage.Metadata metadata) {
            this.metadata = metadata;
        }

        @Override
        public final String getFileName() {
            return DownloadUtils.sanitizeFileName(metadata.name).toString();
        }

        @Override
        public final String getSuggestedName() {
            return getFileName();
        }

        @Override
        public final String getMimeType() {
            return metadata.mimeType;
        }

        @Override
        public final boolean isSizeKnown() {
            return metadata.size > 0L;
        }

        @Override
        public final long getSize() {
            return metadata.size;
        }
    }
}
