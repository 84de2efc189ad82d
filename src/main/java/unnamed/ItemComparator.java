package unnamed;

import com.opera.android.settings.LanguageChoiceFragment;
import com.opera.android.wallet.CoinType;

import java.text.Collator;
import java.util.Comparator;

/**
 * The settings lists' orders, by kind: 0 orders the coin types of the Web3 site list as the enum
 * declares them (ETH first); 1 orders language rows by their shown name, as the locale sorts text.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return ((CoinType) a).compareTo((CoinType) b);
            case 1:
                return Collator.getInstance().compare(((LanguageChoiceFragment.LanguageItem) a).name,
                        ((LanguageChoiceFragment.LanguageItem) b).name);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
