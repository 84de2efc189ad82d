package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

/** Decodes the EAN-8 format: four digits, the middle guard, four digits, all in L patterns. */
public final class Ean8Reader extends RowReader {
  /** Reused across calls and reset for each decode, so one instance decodes one row at a time. */
  public final int[] counters = new int[4];

  @Override
  public final int decodeRow(BitArray row, int[] startGuardRange, StringBuilder stringBuilder)
      throws NotFoundException {
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int rowLength = row.size;
    int rowOffset = startGuardRange[1];

    for (int i = 0; i < 4 && rowOffset < rowLength; i++) {
      int digit = RowReader.decodeDigit(row, counters, rowOffset, RowReader.patternsB);
      stringBuilder.append((char) ('0' + digit));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    int[] middleGuard = RowReader.findGuardPattern(row, rowOffset, true, RowReader.guardPattern, new int[5]);
    rowOffset = middleGuard[1];

    for (int i = 0; i < 4 && rowOffset < rowLength; i++) {
      int digit = RowReader.decodeDigit(row, counters, rowOffset, RowReader.patternsB);
      stringBuilder.append((char) ('0' + digit));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }
    return rowOffset;
  }

  @Override
  public final BarcodeFormat getFormat() {
    return BarcodeFormat.EAN_8;
  }
}
