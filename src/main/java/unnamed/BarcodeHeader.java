package unnamed;

/**
 * What a PDF417 symbol's row indicators say about it: its data column count, the row counts of
 * its upper and lower parts (rowCount is their sum) and its error correction level.
 */
public final class BarcodeHeader {
    public final int columnCount;
    public final int upperRowCount;
    public final int lowerRowCount;
    public final int rowCount;
    public final int ecLevel;

    public BarcodeHeader(int columnCount, int upperRowCount, int lowerRowCount, int ecLevel) {
        this.columnCount = columnCount;
        this.upperRowCount = upperRowCount;
        this.lowerRowCount = lowerRowCount;
        this.rowCount = upperRowCount + lowerRowCount;
        this.ecLevel = ecLevel;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getRowCountUpperPart() {
        return upperRowCount;
    }

    public int getRowCountLowerPart() {
        return lowerRowCount;
    }

    public int getErrorCorrectionLevel() {
        return ecLevel;
    }
}
