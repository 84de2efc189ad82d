package unnamed;

/**
 * Supplies the translation download helper when a settings screen needs it.
 */
public interface TranslationHelperProvider extends Supplier2<TranslationHelper> {
}
