package unnamed;

import com.opera.android.media.MediaPlayerDurationReporter;

/** Makes, by kind, the media objects that report through the app's event sink. */
public final class MediaDurationFactory implements Provider4<Object> {
    public final BrowserEventSink eventSink;
    public final int kind;

    public MediaDurationFactory(BrowserEventSink eventSink, int kind) {
        this.eventSink = eventSink;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new MediaPlayerDurationReporter(eventSink);
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
