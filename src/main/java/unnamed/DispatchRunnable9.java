package unnamed;

import com.opera.android.touch.SyncManager;

/**
 * A Flow message delivered by push (OperaFirebaseMessagingService, push type 3): on the main
 * thread it is handed to the sync manager's messenger, which stores it and notifies when the app
 * is in the background.
 */
public final class DispatchRunnable9 implements Runnable {
    public final Object target;
    public final long id;
    public final String createdBy;
    public final String metadata;
    public final String content;
    public final String contentUrl;
    public final String ivMetadata;
    public final String ivContent;

    public DispatchRunnable9(Object target, long id, String createdBy, String metadata, String content,
            String contentUrl, String ivMetadata, String ivContent) {
        this.target = target;
        this.id = id;
        this.createdBy = createdBy;
        this.metadata = metadata;
        this.content = content;
        this.contentUrl = contentUrl;
        this.ivMetadata = ivMetadata;
        this.ivContent = ivContent;
    }

    @Override
    public final void run() {
        ((SyncManager) ((InstanceProvider) target).get()).getMessenger()
                .send(id, createdBy, metadata, content, contentUrl, ivMetadata, ivContent, true);
    }
}
