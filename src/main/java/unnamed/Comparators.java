package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * A comparator the kind picks the order of; the compared items must have the type that kind
 * casts them to.
 */
public final class Comparators implements Comparator<Object> {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 3:
                // Languages in the translation menu, by display name in the user's locale.
                return Collator.getInstance().compare(((TranslationMenuPresenter.LanguageItem) first).label,
                        ((TranslationMenuPresenter.LanguageItem) second).label);
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
