package unnamed;

/** Hears a translation's outcome: the translated result (null when it failed), its request, and the error (null on success). */
public interface TranslateCallback {
    void onResult(String result, TranslateRequest request, TranslateError error);
}
