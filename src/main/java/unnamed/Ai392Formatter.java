/*
 * Formats decoded data as an application-identifier string: the encoded data appended from
 * position 8, then "(392" plus the number read at position 48 and ")", then the text decoded from
 * position 50.
 */
package unnamed;

public final class Ai392Formatter extends DirectoryStore
{
    public Ai392Formatter(final ScanData scanData) {
        super(scanData);
    }
    
    @Override
    public final String getFormattedData() throws SilentThrowable, DecodeFormatException {
        // Data with a size below 48 is rejected with the shared SilentThrowable instance.
        if (this.information.size < 48) {
            throw SilentThrowable.INSTANCE;
        }
        final StringBuilder sb = new StringBuilder();
        this.appendEncodedData(sb, 8);
        final FieldSet fields = this.decoder;
        final int digit = fields.readNumber(48, 2);
        // For example, a read value of 3 gives "(3923)".
        sb.append("(392").append(digit).append(')');
        sb.append(fields.decodeFrom(50, null).value);
        return sb.toString();
    }
}
