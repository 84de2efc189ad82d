/*
 * SHA-512 digest on top of DigestBase, which does the block processing. This class supplies the
 * algorithm name, the 64-byte output size, the standard initial chaining values, and the final
 * serialisation of h0 to h7.
 */
package unnamed;

public final class Sha512Digest extends DigestBase {
    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public int getDigestSize() {
        return 64;
    }

    @Override
    public int doFinal(int outOff, byte[] output) {
        // Runs the inherited finish step before h0 to h7 are read, so that they hold the final
        // state.
        finish();

        // Writes each 64-bit word big-endian at 8-byte steps, so eight words fill bytes outOff to
        // outOff+63 and output needs that much room.
        BarcodeWriterBase.writeLongBigEndian(this.h0, outOff, output);
        BarcodeWriterBase.writeLongBigEndian(this.h1, outOff + 8, output);
        BarcodeWriterBase.writeLongBigEndian(this.h2, outOff + 16, output);
        BarcodeWriterBase.writeLongBigEndian(this.h3, outOff + 24, output);
        BarcodeWriterBase.writeLongBigEndian(this.h4, outOff + 32, output);
        BarcodeWriterBase.writeLongBigEndian(this.h5, outOff + 40, output);
        BarcodeWriterBase.writeLongBigEndian(this.h6, outOff + 48, output);
        BarcodeWriterBase.writeLongBigEndian(this.h7, outOff + 56, output);

        // Resetting after output lets the same instance hash a new message straight away.
        reset();

        return 64;
    }

    @Override
    public void reset() {
        // Clears the base-class state first, then loads the SHA-512 starting values below.
        super.reset();

        /* SHA-512 initial hash value
         * The first 64 bits of the fractional parts of the square roots
         * of the first eight prime numbers
         */
        this.h0 = 7640891576956012808L;
        this.h1 = -4942790177534073029L;
        this.h2 = 4354685564936845355L;
        this.h3 = -6534734903238641935L;
        this.h4 = 5840696475078001361L;
        this.h5 = -7276294671716946913L;
        this.h6 = 2270897969802886507L;
        this.h7 = 6620516959819538809L;

    }
}
