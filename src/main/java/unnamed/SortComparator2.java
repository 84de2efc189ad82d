package unnamed;

import com.opera.android.settings.LanguageChoiceFragment;

import java.text.Collator;
import java.util.Comparator;

/** The settings lists' orderings: 1 site names (SiteListAdapter's selection), 2 languages by shown name. */
public final class SortComparator2 implements Comparator<Object> {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return ((String) a).compareTo((String) b);
            default:
                return Collator.getInstance().compare(((LanguageChoiceFragment.LanguageItem) a).name,
                        ((LanguageChoiceFragment.LanguageItem) b).name);
        }
    }
}
