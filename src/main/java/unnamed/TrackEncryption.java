/*
 * Holds a track's encryption settings and builds the matching ExoPlayer CryptoData from the scheme
 * type, key id and block pattern.
 */
package unnamed;

public final class TrackEncryption {
    public final boolean encrypted;

    public final String schemeType;
    public final int perSampleIvSize;
    public final byte[] defaultKeyId;
    public final com.google.android.exoplayer2.extractor.TrackOutput.CryptoData cryptoInfo;

    public TrackEncryption(boolean encrypted, String schemeType, int perSampleIvSize, byte[] keyId, int defaultEncryptedBlocks, int defaultClearBlocks, byte[] defaultKeyId) {
        int cryptoMode = 1;
        // == binds tighter than ^, so exactly one side must hold: an IV size of 0 with a default
        // key id, or a nonzero IV size without one. 8 with null passes; 0 with null fails.
        FaqItemStyleable.checkArgument(perSampleIvSize == 0 ^ defaultKeyId == null);
        this.encrypted = encrypted;
        this.schemeType = schemeType;
        this.perSampleIvSize = perSampleIvSize;
        this.defaultKeyId = defaultKeyId;
        // A switch on a null string throws NullPointerException, so a null scheme skips the switch
        // and keeps mode 1; cenc and cens map to 1, cbc1 and cbcs to 2.
        if (schemeType != null) {
            switch (schemeType) {
                case "cenc":
                    cryptoMode = 1;
                    break;
                case "cbc1":
                    cryptoMode = 2;
                    break;
                case "cens":
                    cryptoMode = 1;
                    break;
                case "cbcs":
                    cryptoMode = 2;
                    break;
                default:
                    // unknown scheme keeps the default mode; the message buffer is never used
                    new StringBuilder(schemeType.length() + 68);
                    break;
            }
        }
        cryptoInfo = new com.google.android.exoplayer2.extractor.TrackOutput.CryptoData(cryptoMode, keyId, defaultEncryptedBlocks, defaultClearBlocks);
    }
}
