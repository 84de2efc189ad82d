package unnamed;

import java.util.Objects;

/**
 * A translation rule for a page language: the language, and the behavior chosen for it (0 always
 * translate). The language is also read as title, and the behavior as rule or translateBehavior.
 */
public final class LanguageEntryInfo {
    public final SettingKey language;
    public final SettingKey title;
    public final int behavior;
    public final int rule;
    public final int translateBehavior;

    public LanguageEntryInfo(SettingKey language, int behavior) {
        this.language = language;
        this.title = language;
        this.behavior = behavior;
        this.rule = behavior;
        this.translateBehavior = behavior;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LanguageEntryInfo)) {
            return false;
        }
        LanguageEntryInfo other = (LanguageEntryInfo) o;
        return behavior == other.behavior && Objects.equals(language, other.language);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(language) * 31 + behavior;
    }
}
