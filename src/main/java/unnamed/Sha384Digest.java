/*
 * Produces a 48-byte SHA-384 digest on top of DigestBase, which keeps eight 64-bit state words h0
 * to h7. reset loads their starting values and doFinal writes the result.
 */
package unnamed;

public final class Sha384Digest extends DigestBase {
    @Override
    public final int doFinal(int outOff, byte[] out) {
        finish();
        long j1 = h0;
        // After finish(), h0 through h5 are written big-endian in 8-byte steps from outOff, so out
        // needs 6 × 8 = 48 bytes from there. h6 and h7 are left out.
        BarcodeWriterBase.writeLongBigEndian(j1, outOff, out);
        long j2 = h1;
        BarcodeWriterBase.writeLongBigEndian(j2, outOff + 8, out);
        long j3 = h2;
        BarcodeWriterBase.writeLongBigEndian(j3, outOff + 16, out);
        long j4 = h3;
        BarcodeWriterBase.writeLongBigEndian(j4, outOff + 24, out);
        long j5 = h4;
        BarcodeWriterBase.writeLongBigEndian(j5, outOff + 32, out);
        long j6 = h5;
        BarcodeWriterBase.writeLongBigEndian(j6, outOff + 40, out);
        // Resetting afterwards leaves the digest ready for a new message.
        reset();
        return 48;
    }

    @Override
    public final void reset() {
        super.reset();
        h0 = -3766243637369397544L;
        h1 = 7105036623409894663L;
        h2 = -7973340178411365097L;
        h3 = 1526699215303891257L;
        h4 = 7436329637833083697L;
        h5 = -8163818279084223215L;
        h6 = -2662702644619276377L;
        h7 = 5167115440072839076L;
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA-384";
    }

    @Override
    public final int getDigestSize() {
        return 48;
    }
}
