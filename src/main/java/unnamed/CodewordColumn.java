package unnamed;

/**
 * One column of codewords found in a PDF417 barcode: a slot for each image row that the bounding
 * region spans (null where no codeword was read).
 */
public class CodewordColumn {
    public final Codeword[] codewords;

    public CodewordColumn(BoundingRegion region) {
        this.codewords = new Codeword[region.maxY - region.minY + 1];
    }
}
