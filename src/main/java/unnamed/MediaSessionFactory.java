package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.media.MediaPlayerDurationReporter;
import com.opera.android.media.MediaSession2;

/** Makes the app's media player, with the duration reporter watching it. */
public final class MediaSessionFactory implements Provider4<Object> {
    public final OperaApplication app;
    public final MediaConfig config;
    public final MediaPlayerDurationReporter reporter;

    public MediaSessionFactory(OperaApplication app, MediaConfig config, MediaPlayerDurationReporter reporter) {
        this.app = app;
        this.config = config;
        this.reporter = reporter;
    }

    @Override
    public Object get() {
        return new MediaSession2(app, config, reporter);
    }
}
