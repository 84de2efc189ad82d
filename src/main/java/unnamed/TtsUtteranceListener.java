/*
 * Forwards text-to-speech utterance events to a TtsPlatformImpl by handing a task to PostTask at
 * default priority for each one. Start, done and the error variant with a code each build a task
 * holding the platform, a distinct kind number and the utterance id. The deprecated
 * single-argument onError does nothing.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

import org.chromium.base.task.PostTask;
import org.chromium.content.browser.TtsPlatformImpl;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final TtsPlatformImpl mPlatform;

    public TtsUtteranceListener(TtsPlatformImpl ttsPlatformImpl) {
        super();
        this.mPlatform = ttsPlatformImpl;
    }

    @Override
    public final void onDone(String utteranceId) {
        TtsPlatformImpl platform = this.mPlatform;
        // getClass here only forces a null check, so a null platform throws before anything is
        // posted.
        platform.getClass();
        PostTask.c(TaskPriority.DEFAULT, new PairedRunnable(platform, 16, utteranceId));
    }

    @Override
    @Deprecated
    public final void onError(String utteranceId) {
    }

    @Override
    public final void onStart(String utteranceId) {
        TtsPlatformImpl platform = this.mPlatform;
        platform.getClass();
        PostTask.c(TaskPriority.DEFAULT, new PairedCallback(platform, 19, utteranceId));
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        TtsPlatformImpl platform = this.mPlatform;
        platform.getClass();
        // Kind 9 sets this apart from done (16) and start (19); errorCode itself is not passed on.
        PostTask.c(TaskPriority.DEFAULT, new PairedTask(platform, 9, utteranceId));
    }
}
