package unnamed;

public final class JsonKeys {
  /**
   * The three JSON key names, given in this order to ExactKeyInfo.
   */
  public static final JsonTokenReader.ExactKeyInfo KEY_NAMES =
      JsonTokenReader.ExactKeyInfo.of("nm", "mm", "hd");
}
