package unnamed;

import android.net.Uri;

import com.opera.android.touch.TouchHandler;

/** The send step of a Flow share (ResultHandler4 kind 0): hands the URI to the touch handler's sender for the peer. */
public final class SendUriTask implements Mapper<Object, Void> {
    public final TouchHandler handler;
    public final long peerId;
    public final Uri uri;

    public SendUriTask(TouchHandler handler, long peerId, Uri uri) {
        this.handler = handler;
        this.peerId = peerId;
        this.uri = uri;
    }

    @Override
    public Void apply(Object unused) {
        handler.sender.sendUri(peerId, uri);
        return null;
    }
}
