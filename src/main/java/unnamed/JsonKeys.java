package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonKeys {
  /**
   * The three JSON key names, given in this order to the options.
   */
  public static final JsonReader.Options KEY_NAMES =
      JsonReader.Options.of("nm", "mm", "hd");
}
