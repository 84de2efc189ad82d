package unnamed;

import org.chromium.content.browser.TtsPlatformImpl;

/**
 * Tells the text-to-speech platform that an utterance ended (onDone, kind 16), on the task that
 * TtsUtteranceListener posts. The platform is the engine's stand-in: with no native side (handle
 * 0) there is no one to tell.
 */
public final class PairedRunnable implements Runnable {
    public final TtsPlatformImpl platform;
    public final int kind;
    public final String utteranceId;

    public PairedRunnable(TtsPlatformImpl platform, int kind, String utteranceId) {
        this.platform = platform;
        this.kind = kind;
        this.utteranceId = utteranceId;
    }

    @Override
    public void run() {
        // The engine stand-in's platform has no native side (and no event method) to tell.
    }
}
