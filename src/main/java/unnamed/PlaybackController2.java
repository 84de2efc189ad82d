package unnamed;

/**
 * Playback control over a Mojo binding; prepare takes renderer, configs, source and options
 * together.
 */
public interface PlaybackController2 extends MojoBinding {
    void pause();

    void resume();

    void setSource(MediaSource source);

    void setRepeatMode(int repeatMode);

    void stop();

    void setCallback(MixedStruct callback);

    void setMuted(boolean muted);

    void release();

    void prepare(PaymentRequestClient renderer, ConfigMessage3[] ad, MediaSource source, PrepareOptions options);
}
