package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioAttributes;

/**
 * How the app's media player plays: media audio that takes the audio focus (and pauses for other
 * apps' sound), and stops when the headphones are unplugged.
 */
public final class MediaConfig {
    public final AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build();
    public final boolean handleAudioFocus = true;
    public final boolean handleAudioBecomingNoisy = true;
}
