package unnamed;

import com.google.android.exoplayer2.text.Subtitle;

/**
 * A decoder of whole subtitle samples: each sample's bytes decode to the cues they hold.
 */
public abstract class SubtitleDecoder {
    /**
     * Decodes the first size bytes of data; reset tells that the sample follows a seek, so no state
     * of earlier samples applies.
     */
    public abstract Subtitle decode(byte[] data, int size, boolean reset) throws MessageException2;
}
