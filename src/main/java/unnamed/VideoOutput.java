package unnamed;

/**
 * Where an ad video player renders (AdVideoPlayer.output); MediaPlayerOutput is the output backed
 * by an android MediaPlayer, whose volume the mute button sets.
 */
public interface VideoOutput {
}
