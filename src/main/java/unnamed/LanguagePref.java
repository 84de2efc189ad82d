package unnamed;

/** A stored translation rule: a language and what is done with pages in it. */
public final class LanguagePref {
    public final String languageString;
    public final int translateBehavior;

    public LanguagePref(String languageString, int translateBehavior) {
        this.languageString = languageString;
        this.translateBehavior = translateBehavior;
    }
}
