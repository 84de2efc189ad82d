package unnamed;

import J.N;

import com.opera.api.Callback;

public final class SessionInfoCallback implements Callback {

    public final long windowId;
    public final long sessionId;

    public SessionInfoCallback(long windowId, long sessionId) {
        this.windowId = windowId;
        this.sessionId = sessionId;
    }

    @Override
    public final void onResult2(Object result) {
        long windowId = this.windowId;
        long sessionId = this.sessionId;
        BrowsableItem browsableItem = (BrowsableItem) result;
        String title = "";
        String creator = "";

        // A null result still triggers the native call, with empty title and creator.
        if (browsableItem != null) {
            title = browsableItem.getTitle();
            creator = browsableItem.getCreator();
        }
        // This call runs exactly once per result.
        N.MFLyNg5d(windowId, sessionId, title, creator);
    }

}
