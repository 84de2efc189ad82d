package unnamed;

public final class Sha512Digest extends LongDigestBase {
    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public int getDigestLength() {
        return 64;
    }

    @Override
    public int doFinal(int outOff, byte[] output) {
        finishBlock();

        BarcodeWriterBase.writeLongBigEndian(this.state0, outOff, output);
        BarcodeWriterBase.writeLongBigEndian(this.state1, outOff + 8, output);
        BarcodeWriterBase.writeLongBigEndian(this.state2, outOff + 16, output);
        BarcodeWriterBase.writeLongBigEndian(this.state3, outOff + 24, output);
        BarcodeWriterBase.writeLongBigEndian(this.state4, outOff + 32, output);
        BarcodeWriterBase.writeLongBigEndian(this.state5, outOff + 40, output);
        BarcodeWriterBase.writeLongBigEndian(this.state6, outOff + 48, output);
        BarcodeWriterBase.writeLongBigEndian(this.state7, outOff + 56, output);

        // State is reset after each digest, so the same instance can hash a new message right
        // away.
        reset();

        return 64;
    }

    @Override
    public void reset() {
        // The base state is cleared first, then the eight SHA-512 initial words are loaded.
        super.reset();

        /* SHA-512 initial hash value
         * The first 64 bits of the fractional parts of the square roots
         * of the first eight prime numbers
         */
        this.state0 = 7640891576956012808L;
        this.state1 = -4942790177534073029L;
        this.state2 = 4354685564936845355L;
        this.state3 = -6534734903238641935L;
        this.state4 = 5840696475078001361L;
        this.state5 = -7276294671716946913L;
        this.state6 = 2270897969802886507L;
        this.state7 = 6620516959819538809L;

    }
}
