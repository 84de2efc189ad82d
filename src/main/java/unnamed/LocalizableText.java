package unnamed;

import java.io.Serializable;
import java.util.Locale;

/** A message pattern (java.text.MessageFormat) that may be given in other languages. */
public interface LocalizableText extends Serializable {
    /** The pattern in English. */
    String getSourceString();

    /** The pattern in locale's language, or in English when it has none. */
    String localize(Locale locale);
}
