package unnamed;

/** Decides, language by language, which languages a translation menu offers. */
public interface LanguageCheck {
    boolean test(SettingKey language);
}
