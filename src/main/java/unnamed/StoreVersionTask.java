package unnamed;

import com.opera.android.PushedContentHandler;

/**
 * Stores the version of a pushed channel's content once its handler took it in (the versions
 * preferences, keyed by the channel id as text), so the same version is not applied again.
 */
public final class StoreVersionTask implements Runnable {
    public final PushedContentHandler handler;
    public final int channelId;
    public final int version;

    public StoreVersionTask(PushedContentHandler handler, int channelId, int version) {
        this.handler = handler;
        this.channelId = channelId;
        this.version = version;
    }

    @Override
    public final void run() {
        handler.preferencesProvider.get().edit()
                .putInt(String.valueOf(channelId), version)
                .apply();
    }
}
