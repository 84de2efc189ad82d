package unnamed;

public class IdnaDecoder extends CodePointTranslator<Integer> {
  @Override
  public final String translate(String input) {
    StringBuilder output = new StringBuilder();
    HexDigitMatcher matcher = new HexDigitMatcher(input);
    // Each pass appends exactly one code point, either the matched value or the next one from the
    // input.
    while (matcher.hasNext()) {
      Integer decoded = match(matcher);
      // Anything that does not decode to a valid code point is copied as it is.
      if (!((decoded == null) ? false : Character.isValidCodePoint(decoded.intValue()))) decoded = Integer.valueOf(matcher.nextCodePoint());
      output.appendCodePoint(decoded.intValue());
    } 
    return output.toString();
  }
}
