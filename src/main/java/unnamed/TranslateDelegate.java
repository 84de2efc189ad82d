package unnamed;

/** Where a translate session's outcome goes (TranslateDelegateImpl hands it to its callback). */
public interface TranslateDelegate {
}
