package unnamed;

/**
 * An address in a hash-based signature tree, packed as 32 big-endian bytes: the layer at 0, the
 * tree at 4 (a long), the kind at 12, words 16 to 27 for the kind (ThreeIntBlock's three ints)
 * and the key-and-mask word at 28.
 */
public abstract class PackedBlock {
    public final int layerAddress;
    public final long treeAddress;
    public final int type;
    public final int keyAndMask;

    public PackedBlock(Builder builder) {
        this.layerAddress = builder.layerAddress;
        this.treeAddress = builder.treeAddress;
        this.type = builder.type;
        this.keyAndMask = builder.keyAndMask;
    }

    /** The 32 bytes of the address; subclasses fill words 16 to 27. */
    public byte[] toBytes() {
        byte[] out = new byte[32];
        BarcodeWriterBase.writeIntBigEndian(this.layerAddress, 0, out);
        BarcodeWriterBase.writeLongBigEndian(this.treeAddress, 4, out);
        BarcodeWriterBase.writeIntBigEndian(this.type, 12, out);
        BarcodeWriterBase.writeIntBigEndian(this.keyAndMask, 28, out);
        return out;
    }

    public abstract static class Builder {
        public final int type;
        public int layerAddress = 0;
        public long treeAddress = 0L;
        public int keyAndMask = 0;

        public Builder(int type) {
            this.type = type;
        }

        public abstract Builder self();
    }
}
