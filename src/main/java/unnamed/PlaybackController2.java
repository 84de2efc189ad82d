/*
 * Media playback controls: preparing with a renderer, source and options; setting the source,
 * repeat mode, mute state and callback; and pausing, resuming, stopping and releasing.
 */
package unnamed;

public interface PlaybackController2 extends BindingBase {
    void pause();

    void resume();

    void setSource(MediaSourceInfo source);

    void setRepeatMode(int repeatMode);

    void stop();

    void setCallback(MixedStruct callback);

    void setMuted(boolean muted);

    void release();

    void prepare(PaymentRequestClient renderer, ConfigMessage3[] ad, MediaSourceInfo source, PlaybackOptions options);
}
