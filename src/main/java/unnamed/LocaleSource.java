package unnamed;

import java.util.Locale;

/**
 * Indexed access to locales, plus a size, emptiness check and tag.
 */
public interface LocaleSource {

    Object getRaw();

    Locale get(int index);

    boolean isEmpty();

    int size();
    String getTag();
}
