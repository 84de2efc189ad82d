/*
 * Reads header fields from one side's column of indicator codewords, then drops the codewords that
 * disagree with them. buildHeader works out each codeword's row number and stores it on the
 * codeword. It then uses the row's place in its group of three (shifted by two when isLeft is
 * false) to decide which field the value's remainder mod 30 encodes. It tallies candidates per
 * field, checks them and calls filterByHeader, which reuses the stored row numbers.
 */
package unnamed;

public final class BarcodeSideDecoder extends CodewordColumn {
    public final boolean isLeft;

    public BarcodeSideDecoder(final BoundingRegion region, final boolean isLeft) {
        super(region);
        this.isLeft = isLeft;
    }

    public final BarcodeHeader buildHeader() {
        final Codeword[] codewords = this.codewords;
        final ValueTally columnCounts = new ValueTally();
        final ValueTally upperRowCounts = new ValueTally();
        final ValueTally lowerRowCounts = new ValueTally();
        final ValueTally ecLevels = new ValueTally();
        for (final Codeword codeword : codewords) {
            if (codeword != null) {
                final int value = codeword.value;
                // Example: value 65 in bucket 3 gives row 65/30*3 + 3/3 = 7 and row value 65 % 30
                // = 5. On the left side, phase 7 % 3 = 1 yields error level 5/3 = 1 and lower
                // count 5 % 3 = 2. On the right side, row 9 has phase 0 and yields upper count
                // 5*3+1 = 16.
                int rowNumber = value / 30 * 3 + codeword.bucket / 3;
                // The stored row number is unshifted; filterByHeader adds the same two for the
                // right side before taking the phase.
                codeword.rowNumber = rowNumber;
                final int rowValue = value % 30;
                if (!this.isLeft) {
                    rowNumber += 2;
                }
                final int phase = rowNumber % 3;
                if (phase != 0) {
                    if (phase != 1) {
                        if (phase == 2) {
                            columnCounts.add(rowValue + 1);
                        }
                    }
                    else {
                        ecLevels.add(rowValue / 3);
                        lowerRowCounts.add(rowValue % 3);
                    }
                }
                else {
                    upperRowCounts.add(rowValue * 3 + 1);
                }
            }
        }
        // Rejects the column unless every tally has a candidate, the column count is at least 1,
        // and upper plus lower row counts lie between 3 and 90. The first entry of each tally's
        // values() is the one used.
        if (columnCounts.values().length == 0 || upperRowCounts.values().length == 0 || lowerRowCounts.values().length == 0 || ecLevels.values().length == 0 || columnCounts.values()[0] < 1 || upperRowCounts.values()[0] + lowerRowCounts.values()[0] < 3 || upperRowCounts.values()[0] + lowerRowCounts.values()[0] > 90) {
            return null;
        }
        final BarcodeHeader header = new BarcodeHeader(columnCounts.values()[0], upperRowCounts.values()[0], lowerRowCounts.values()[0], ecLevels.values()[0]);
        this.filterByHeader(codewords, header);
        return header;
    }

    public final void filterByHeader(final Codeword[] codewords, final BarcodeHeader header) {
        for (int i = 0; i < codewords.length; ++i) {
            final Codeword codeword = codewords[i];
            if (codeword != null) {
                final int indicatorValue = codeword.value % 30;
                final int rowNumber = codeword.rowNumber;
                // Codewords whose stored row lies beyond the header's row count are dropped before
                // any field check.
                if (rowNumber > header.rowCount) {
                    codewords[i] = null;
                }
                else {
                    int shiftedRow = rowNumber;
                    if (!this.isLeft) {
                        shiftedRow = rowNumber + 2;
                    }
                    final int rowCase = shiftedRow % 3;
                    if (rowCase != 0) {
                        if (rowCase != 1) {
                            if (rowCase == 2) {
                                if (indicatorValue + 1 != header.columnCount) {
                                    codewords[i] = null;
                                }
                            }
                        }
                        else if (indicatorValue / 3 != header.ecLevel || indicatorValue % 3 != header.lowerRowCount) {
                            codewords[i] = null;
                        }
                    }
                    else if (indicatorValue * 3 + 1 != header.upperRowCount) {
                        codewords[i] = null;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IsLeft: ");
        sb.append(this.isLeft);
        sb.append('\n');
        sb.append(super.toString());
        return sb.toString();
    }
}
