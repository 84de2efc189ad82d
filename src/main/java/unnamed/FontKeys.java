/*
 * Option names for a font's family, name, style and ascent JSON keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FontKeys {

   public static final JsonReader.Options keys = JsonReader.Options.of(new String[]{"fFamily", "fName", "fStyle", "ascent"});

}
