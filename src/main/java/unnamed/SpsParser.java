package unnamed;

import com.google.android.exoplayer2.util.NalUnitUtil;

/** Reads an H.264 sequence parameter set (AvcConfig takes the picture size and codec fields from it). */
public final class SpsParser {
    private SpsParser() {
    }

    /** What AvcConfig reads of a parsed SPS. */
    public static final class SpsInfo {
        public final int width;
        public final int height;
        public final float pixelRatio;
        public final int profileIdc;
        public final int constraintFlags;
        public final int levelIdc;

        public SpsInfo(int width, int height, float pixelRatio, int profileIdc, int constraintFlags, int levelIdc) {
            this.width = width;
            this.height = height;
            this.pixelRatio = pixelRatio;
            this.profileIdc = profileIdc;
            this.constraintFlags = constraintFlags;
            this.levelIdc = levelIdc;
        }
    }

    /** Parses the SPS NAL unit in data from offset (past the start code) up to limit. */
    public static SpsInfo parse(int offset, int limit, byte[] data) {
        NalUnitUtil.SpsData sps = NalUnitUtil.parseSpsNalUnit(data, offset, limit);
        return new SpsInfo(sps.width, sps.height, sps.pixelWidthHeightRatio, sps.profileIdc,
                sps.constraintsFlagsAndReservedZero2Bits, sps.levelIdc);
    }
}
