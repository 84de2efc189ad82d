package unnamed;

import com.opera.android.mainmenu.PremiumPromoBinder;

/** The main menu controller whose premium promo impressions are counted (PremiumPromoStateListener). */
public final class MainMenuPromoTarget implements PremiumPromoBinder.PromoImpressionTarget {
    public final Object target;

    public MainMenuPromoTarget(Object target) {
        this.target = target;
    }
}
