package unnamed;

/**
 * Sizes of AC-3 sync frames, in bytes, from the two header codes: fscod (the sample rate: 48, 44.1
 * or 32 kHz) and frmsizecod (the bit rate; odd codes at 44.1 kHz carry one more word).
 */
public final class SyncFrameSizes {
    /** Sample rate of each fscod. */
    public static final int[] SAMPLE_RATE_BY_FSCOD = {48000, 44100, 32000};

    /** Bit rate in kbit/s of each frmsizecod / 2. */
    public static final int[] BITRATE_BY_HALF_FRMSIZECOD =
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

    /** Frame size in 16-bit words at 44.1 kHz of each frmsizecod / 2 (even codes). */
    public static final int[] SIZE_WORDS_44_1_BY_HALF_FRMSIZECOD =
            {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    private SyncFrameSizes() {
    }

    /**
     * The frame size in bytes, or -1 for codes outside the tables. A frame holds 1536 samples, so
     * at 48 kHz it is bitrate * 4 bytes and at 32 kHz bitrate * 6.
     */
    public static int compute(int fscod, int frmsizecod) {
        int halfFrmsizecod = frmsizecod / 2;
        if (fscod < 0 || fscod >= SAMPLE_RATE_BY_FSCOD.length || frmsizecod < 0
                || halfFrmsizecod >= SIZE_WORDS_44_1_BY_HALF_FRMSIZECOD.length) {
            return -1;
        }
        int sampleRate = SAMPLE_RATE_BY_FSCOD[fscod];
        if (sampleRate == 44100) {
            return 2 * (SIZE_WORDS_44_1_BY_HALF_FRMSIZECOD[halfFrmsizecod] + (frmsizecod % 2));
        }
        int bitrate = BITRATE_BY_HALF_FRMSIZECOD[halfFrmsizecod];
        if (sampleRate == 32000) {
            return 6 * bitrate;
        }
        return 4 * bitrate;
    }
}
