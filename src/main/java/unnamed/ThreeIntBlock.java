/*
 * Block that adds width, height and depth to a packed base block, taking the values from a
 * builder. toBytes starts from the base serialization and writes the three ints big-endian at byte
 * offsets 16, 20 and 24.
 */
package unnamed;

public final class ThreeIntBlock extends PackedBlock {
    public final int depth;
    public final int height;
    public final int width;

    public ThreeIntBlock(Builder builder) {
        super(builder);
        width = builder.width;
        height = builder.height;
        depth = builder.depth;
    }

    @Override // unnamed.PackedBlock
    public final byte[] toBytes() {
        byte[] out = super.toBytes();
        BarcodeWriterBase.writeIntBigEndian(this.width, 16, out);
        BarcodeWriterBase.writeIntBigEndian(this.height, 20, out);
        BarcodeWriterBase.writeIntBigEndian(this.depth, 24, out);
        return out;
    }

    public static final class Builder extends PackedBlock.Builder {
        /**
         * Dimensions default to 0 when the builder does not set them.
         */
        public int width = 0;
        public int height = 0;
        public int depth = 0;

        public Builder() {
            super(0);
        }

        @Override // unnamed.PackedBlock.Builder
        public final PackedBlock.Builder self() {
            // Returns this builder, so the base builder's methods can be chained.
            return this;
        }
    }
}
