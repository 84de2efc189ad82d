/*
 * Exposes a rectangle of a row-major, one-byte-per-pixel image as a ProtoBase2 source and copies
 * bytes only when a row or the matrix is asked for. The constructor checks that the crop fits,
 * getRow copies one cropped row, and getMatrix copies the whole crop or hands back the backing
 * array when the crop is the full image. rotate returns a view whose rows are the crop's columns
 * read top to bottom, and rotating that view again gives back this source.
 */
package unnamed;

public final class CroppedLuminanceSource extends ProtoBase2 {
    /**
     * The full image, dataWidth bytes per row; the reference is stored as passed, not copied.
     */
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height, 0);
        // Checks the right and bottom edges: e.g. dataWidth 100, left 30, width 80 gives 110 > 100
        // and throws.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public final byte[] getMatrix() {
        int dataWidth = this.dataWidth;
        byte[] data = this.data;
        int width = this.width;
        int height = this.height;
        // A crop the size of the whole image returns the backing array itself, so writes to the
        // result change this source's data.
        if (width == dataWidth && height == this.dataHeight) {
            return data;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = (this.top * dataWidth) + this.left;
        // A crop as wide as the image is one contiguous block, so one copy is enough: e.g.
        // dataWidth 100, top 10 copies width*height bytes starting at offset 1000.
        if (width == dataWidth) {
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }
        // Otherwise each cropped row is copied on its own, and the input offset advances one full
        // image row per step.
        for (int y = 0; y < height; y++) {
            System.arraycopy(data, inputOffset, matrix, y * width, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            throw new IllegalArgumentException(NewsFeedUtils.concatInt("Requested row is outside the image: ", y));
        }
        int width = this.width;
        // The caller's buffer is reused when it is long enough, so the returned array may be
        // longer than width.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // e.g. dataWidth 100, top 10, left 5, y 2 gives offset 12*100+5 = 1205.
        int offset = ((y + this.top) * this.dataWidth) + this.left;
        System.arraycopy(this.data, offset, row, 0, width);
        return row;
    }

    @Override
    public final boolean isRotateSupported() {
        return true;
    }

    @Override
    public final ProtoBase2 rotate() {
        // The rotated view swaps width and height and reads columns of the original data as rows.
        return new ProtoBase2(this.height, this.width, 0) {
            @Override
            public final byte[] getMatrix() {
                // The rotated view serves single rows only; asking it for the whole matrix throws.
                throw new UnsupportedOperationException();
            }

            @Override
            public final byte[] getRow(int y, byte[] row) {
                if (y < 0 || y >= this.height) {
                    throw new IllegalArgumentException(NewsFeedUtils.concatInt("Requested row is outside the image: ", y));
                }
                int width = this.width;
                if (row == null || row.length < width) {
                    row = new byte[width];
                }
                for (int x = 0; x < width; x++) {
                    CroppedLuminanceSource source = CroppedLuminanceSource.this;
                    // Byte x of rotated row y is crop column y, row x: e.g. top 10, left 5,
                    // dataWidth 100, y 3, x 2 reads index 12*100+5+3 = 1208.
                    row[x] = source.data[((source.top + x) * source.dataWidth) + source.left + y];
                }
                return row;
            }

            @Override
            public final ProtoBase2 rotate() {
                return CroppedLuminanceSource.this;
            }
        };
    }
}
