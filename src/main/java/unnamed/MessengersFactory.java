package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.messengers.MessengerRegistry;

/** Makes, by kind, the messengers side of the app: 0 the registry of messenger sites. */
public final class MessengersFactory implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;
    public final BrowserEventSink eventSink;

    public MessengersFactory(OperaApplication app, int kind, BrowserEventSink eventSink) {
        this.app = app;
        this.kind = kind;
        this.eventSink = eventSink;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new MessengerRegistry(app, eventSink);
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
