/*
 * Decodes the part of an EAN-13 row that follows the start guard. Six left-hand digits are read
 * with the A patterns, and the code builds a bitmask of which of them decodeDigit reported as 10
 * or above. The index whose FIRST_DIGIT_PARITY entry equals that mask is inserted as the leading
 * digit. Then the middle guard is located and six right-hand digits are read with the B patterns.
 * The method returns the row offset just past the last digit.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

/**
 * <p>Implements decoding of the EAN-13 format.</p>
 *
 */
public final class Ean13Reader extends RowReader {

  /**
   * The index is the leading digit inserted into the result, and the entry is the mask it must
   * equal, in the form built in the first loop.
   */
  public static final int[] FIRST_DIGIT_PARITY = {
      0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
  };

  /**
   * Reused on every call and zeroed at the start of decodeRow, so one instance decodes one row at
   * a time.
   */
  public final int[] counters = new int[4];

  @Override
  public final int decodeRow(BitArray row,
                   int[] startGuardRange,
                   StringBuilder stringBuilder)
      throws NotFoundException {

    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int rowLength = row.size;
    int rowOffset = startGuardRange[1];

    int i = 0;
    int patternLength;
    int lgPatternFound = 0;
    // Both digit loops also stop once the offset reaches the row end, so fewer than six digits can
    // be appended.
    while (i < 6 && rowOffset < rowLength) {
      patternLength = RowReader.decodeDigit(row, counters, rowOffset, RowReader.patternsA);
      // Only the last decimal digit is appended, so a return value of 13 appends '3' and also sets
      // that position's bit below.
      stringBuilder.append((char) ('0' + patternLength % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (patternLength >= 10) {
        // The first digit (i = 0) sets bit 5 and the sixth digit sets bit 0, so the mask reads
        // left to right.
        lgPatternFound |= 1 << (5 - i);
      }
      i++;
    }

    for (i = 0; i < 10; i++) {
      if (lgPatternFound == FIRST_DIGIT_PARITY[i]) {
        stringBuilder.insert(0, (char) ('0' + i));
        break;
      }
    }
    // The loop ends with i at 10 only when no table entry matched, so the row is rejected.
    if (i == 10) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The search for the middle guard starts at the offset after the sixth left digit, and
    // right-hand decoding resumes at the guard's end.
    int[] midStartGuard = RowReader.findGuardPattern(row, rowOffset, true, RowReader.guardPattern, new int[5]);

    rowOffset = midStartGuard[1];

    for (i = 0; i < 6 && rowOffset < rowLength; i++) {
      patternLength = RowReader.decodeDigit(row, counters, rowOffset, RowReader.patternsB);
      // Unlike the left half, the value is appended without taking it modulo 10.
      stringBuilder.append((char) ('0' + patternLength));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }
    return rowOffset;
  }

  @Override
  public final BarcodeFormat getFormat() {
    return BarcodeFormat.EAN_13;
  }

}
