package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/** The modules of an encoded QR code: width x height, each 1 (dark), 0 (light) or -1 (unset). */
public final class QrMatrix {
    public final ByteMatrix modules;
    public final int width;
    public final int height;

    public QrMatrix(ByteMatrix modules) {
        this.modules = modules;
        this.width = modules.getWidth();
        this.height = modules.getHeight();
    }

    public int get(int x, int y) {
        return modules.get(x, y);
    }
}
