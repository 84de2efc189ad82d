package unnamed;

import java.util.Formatter;

/**
 * One column of codewords found in a PDF417 barcode: a slot for each image row that the bounding
 * region spans (null where no codeword was read).
 */
public class CodewordColumn {
    public final BoundingRegion region;
    public final Codeword[] codewords;

    public CodewordColumn(BoundingRegion region) {
        this.region = new BoundingRegion(region);
        this.codewords = new Codeword[region.maxY - region.minY + 1];
    }

    /** One line per slot: the slot's index, then the codeword's row and value, or blanks. */
    @Override
    public String toString() {
        try (Formatter formatter = new Formatter()) {
            int row = 0;
            for (Codeword codeword : codewords) {
                if (codeword == null) {
                    formatter.format("%3d:    |   %n", row++);
                } else {
                    formatter.format("%3d: %3d|%3d%n", row++, codeword.rowNumber, codeword.value);
                }
            }
            return formatter.toString();
        }
    }
}
