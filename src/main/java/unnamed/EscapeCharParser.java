package unnamed;

public final class EscapeCharParser extends CharParserBase {
	public static final Character REPLACEMENT = '\ufffd';

	@Override
	public final Character parse(CharSequenceScanner scanner) {
		scanner.skip();
		StringScanner reader = (StringScanner) scanner;
		Character letter = reader.nextChar();
		if (letter == null || letter.charValue() != '\\') {
			scanner.advance();
			return null;
		}
		letter = reader.nextChar();
		if (letter == null) {
			scanner.advance();
			return null;
		}
		switch (letter.charValue()) {
			case '\r':
				if (scanner.matches('\n')) {
					reader.nextChar();
				}
			case '\u0000':
			case '\n':
			case '\f':
				return parse(scanner);
			default:
				if (StringScanner.isHexDigit(letter.charValue())) {
					StringBuilder sb = new StringBuilder();
					sb.append(letter.charValue());
					for (int i = 0; i < 5; i++) {
						letter = reader.nextChar();
						if (letter == null || Character.isWhitespace(letter.charValue())) {
							break;
						} else if (StringScanner.isHexDigit(letter.charValue())) {
							sb.append(letter.charValue());
						} else {
							scanner.lookahead = letter;
							break;
						}
					}
					try {
						int codePoint = Integer.parseInt(sb.toString(), 16);
						if (Character.isBmpCodePoint(codePoint)) {
							return (char) codePoint;
						}
					} catch (NumberFormatException nfe) {
						throw new IllegalStateException("Received a NumberFormateException parsing a string verified to be hex", nfe);
					}
					return REPLACEMENT;
				}
		}
		return letter;
	}
}
