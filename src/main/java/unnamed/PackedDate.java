package unnamed;

/**
 * Decodes a value field followed by an optional packed date.
 */
public final class PackedDate extends CompressedValueDecoder {
  public final String label;
  public final String prefix;

  /**
   * Default constructor.
   *
   * @param parser encoded data
   * @param prefix text written before the value
   * @param label text written before the date
   */
  public PackedDate(BitArray parser, String prefix, String label) {
    super(parser);
    this.label = label;
    this.prefix = prefix;
  }

  @Override
  public final void appendValue(StringBuilder builder, int value) {
    builder
        .append('(')
        .append(prefix)
        .append(value / 100000)
        .append(')');
  }

  @Override
  public final int extractValue(int value) {
    return value % 100000;
  }

  /**
   * Formats the number, the value and, when present, the date as two-digit year, month and day.
   *
   * @return formatted text
   * @throws SilentThrowable if the data has an unexpected size
   */
  @Override
  public final String format() throws SilentThrowable {
    // The layout is fixed at 84 bits (0x54). Any other size is rejected before anything is
    // appended, so no partial text is returned.
    if (bits.size != 0x54) {
      throw SilentThrowable.INSTANCE;
    }
    StringBuilder builder = new StringBuilder();

    appendCompressedNumber(builder, 8);

    appendEncodedValue(builder, 48, 20);
    // This reads the 16 bits at offset 68, directly after the 20-bit value field that starts at
    // bit 48.
    int date = reader.readNumber(40 + 28, 16);

    // 38400 means no date; otherwise the value packs (year * 12 + month - 1) * 32 + day
    if (date != 150 << 8) {
      builder.append('(').append(label).append(')');
      int months = date / 32;
      date = date % 32;
      int year = months / 12;
      int month = months % 12;
      month += 1; // stored months count from 0

      // Each part is zero-padded to two digits only when it is below 10. For example, date 3105
      // gives months 97 and day 1, and prints 080201.
      int factor = year / 10;
      if (factor == 0) {
        builder.append('0');
      }
      builder.append(year);

      factor = month / 10;
      if (factor == 0) {
        builder.append('0');
      }
      builder.append(month);

      factor = date / 10;
      if (factor == 0) {
        builder.append('0');
      }
      builder.append(date);
    }
    return builder.toString();
  }
}
