package unnamed;

/**
 * Decodes the escapes of one syntax in a string: parse reads one escaped char at the scanner's
 * place, or gives null (and leaves the place as it was) where there is none; such chars are copied
 * as they are.
 */
public abstract class CharParserBase implements StringMapper<String> {
    public abstract Character parse(CharSequenceScanner scanner);

    @Override
    public String transform(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        StringScanner scanner = new StringScanner(input);
        while (scanner.hasNext()) {
            Character c = parse(scanner);
            if (c != null) {
                sb.append(c.charValue());
            } else {
                sb.append(scanner.nextChar().charValue());
            }
        }
        return sb.toString();
    }
}
