package unnamed;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

/**
 * Sends a URL to My Flow as a "link" message once the page's meta data has loaded
 * (SearchEngineLoader's callback): the page's title (else the given one), description and preview image go
 * with the url, in the fields FlowMessenger reads back from a "link" message.
 */
public final class SendLinkCallback implements TesterCallback {
    public final SyncManager manager;
    public final String title;
    public final String url;
    public final Callback callback;

    public SendLinkCallback(SyncManager manager, String title, String url, Callback callback) {
        this.manager = manager;
        this.title = title;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResult(WebPageMeta meta) {
        if (manager.getMessenger() == null) {
            if (callback != null) {
                callback.onResult2(Boolean.FALSE);
            }
            return;
        }
        String pageTitle = meta != null ? meta.getTitle() : null;
        String description = meta != null ? meta.getDescription() : null;
        String preview = meta != null ? meta.getImageUrl() : null;
        JsonObjectWrapper type = new JsonObjectWrapper();
        JsonObjectWrapper body = new JsonObjectWrapper();
        type.putObject("link", "type");
        body.putObject(url, "url");
        body.putObject(pageTitle != null && !pageTitle.isEmpty() ? pageTitle : title, "title");
        if (description != null) {
            body.putObject(description, "description");
        }
        if (preview != null) {
            body.putObject(preview, "preview");
        }
        // As SyncManager.sendText: the callback is wrapped only when present.
        manager.sendMessage(new FlowMessenger.Message(type.toString(), body.toString(), null, null),
                callback != null ? new GroupCallback(2, callback) : null);
    }
}
