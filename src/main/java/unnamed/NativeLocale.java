/*
 * Passes itself, the language code and the locale's toString form to N.MRlatcKK and keeps the
 * returned long in nativePointer.
 */
package unnamed;

import J.N;

import java.util.Locale;

public final class NativeLocale {
    public long nativePointer;

    public NativeLocale(String languageCode, Locale locale) {
        nativePointer = N.MRlatcKK(this, languageCode,locale.toString());
    }
}
