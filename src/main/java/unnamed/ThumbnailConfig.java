/*
 * Holds thumbnail size presets, a key type pairing a name with a size, and providers for a
 * thumbnail service and the current network speed.
 */
package unnamed;
import javax.inject.Provider;

public final class ThumbnailConfig {
    public static final class ThumbnailKey {
        public final String name;
        public final int size;

        public ThumbnailKey(String name, int size) {
            this.name = name;
            this.size = size;
        }
    }

    /**
     * Twenty-five fixed width-by-height presets. S1 is the only one taller than it is wide, and
     * S2, S3, S8, S11 and S17 are square.
     */
    public enum ThumbnailSize implements SizeCalculator.SizeInfo {
        S1(10, 20),
        S2(78, 78),
        S3(80, 80),
        S4(96, 64),
        S5(106, 80),
        S6(110, 80),
        S7(116, 96),
        S8(116, 116),
        S9(150, 85),
        S10(150, 112),
        S11(232, 232),
        S12(256, 144),
        S13(300, 224),
        S14(336, 189),
        S15(340, 170),
        S16(344, 194),
        S17(348, 348),
        S18(450, 336),
        S19(512, 288),
        S20(672, 378),
        S21(680, 340),
        S22(704, 308),
        S23(768, 432),
        S24(1008, 567),
        S25(1020, 510);
        
        public final int height;
        public final int width;

        /**
         * Arguments are width then height, although the fields declare height first; S12(256, 144)
         * gives getWidth 256 and getHeight 144, a 16:9 shape.
         */
        private ThumbnailSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public final int getHeight() {
            return this.height;
        }

        @Override
        public final int getWidth() {
            return this.width;
        }
    }

    public final Provider<ThumbnailService> sizes = new StatsSink(4);
    /** The network's speed now: image quality follows it. */
    public final Provider4<NetworkSpeed> networkSpeed = NetworkSpeed::detect;
}
