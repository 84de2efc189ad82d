package unnamed;

/**
 * The base of a greyscale luminance image a barcode reader scans (CroppedLuminanceSource): its
 * size, its whole matrix and single rows, one byte a pixel. The first-commit ProtoBase is the
 * message struct base (decompiler name clash); the luminance sources take this one.
 */
public abstract class ProtoBase2 {
    public final int width;
    public final int height;

    /** The third int is told by nothing; ignored. */
    public ProtoBase2(int width, int height, int unused) {
        this.width = width;
        this.height = height;
    }

    /** The whole image, row after row, width * height bytes. */
    public abstract byte[] getMatrix();

    /** Row y; row is reused when it is long enough, else a new array is returned. */
    public abstract byte[] getRow(int y, byte[] row);

    public boolean isRotateSupported() {
        return false;
    }

    /** The image turned a quarter; only sources that say isRotateSupported can. */
    public ProtoBase2 rotate() {
        throw new UnsupportedOperationException("This luminance source does not support rotation.");
    }
}
