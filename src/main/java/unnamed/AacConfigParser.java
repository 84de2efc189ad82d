package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.util.ParsableBitArray;

/** Reads an AAC AudioSpecificConfig from a bit buffer (AacReader's LATM stream config). */
public final class AacConfigParser {
    private AacConfigParser() {
    }

    /** What AacReader takes from the config. */
    public static final class Config {
        public final int sampleRate;
        public final int channelCount;
        public final String codecs;

        public Config(int sampleRate, int channelCount, String codecs) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecs = codecs;
        }
    }

    /**
     * Parses the config at the buffer's position (exoplayer's AacUtil) and moves the buffer past
     * what was read.
     */
    public static Config parse(BitBuffer bits, boolean forceReadToEnd) throws ParserException {
        ParsableBitArray array = new ParsableBitArray(bits.data, bits.byteLimit);
        array.setPosition(bits.byteOffset * 8 + bits.bitOffset);
        AacUtil.Config config = AacUtil.parseAudioSpecificConfig(array, forceReadToEnd);
        bits.setPosition(array.getPosition());
        return new Config(config.sampleRateHz, config.channelCount, config.codecs);
    }
}
