package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;

/**
 * The main menu's two places for the premium promo, each a stub inflated only when the promo is
 * first shown there: one at the top of the menu, one at the bottom.
 */
public final class PremiumPromoStubs {
    public final View topStub;
    public final View bottomStub;

    public PremiumPromoStubs(ViewStub topStub, ViewStub bottomStub) {
        this.topStub = topStub;
        this.bottomStub = bottomStub;
    }

    public static PremiumPromoStubs bind(View root) {
        return new PremiumPromoStubs((ViewStub) MainMenuContentBinding.find(root, R.id.premium_promo_top_stub),
                (ViewStub) MainMenuContentBinding.find(root, R.id.premium_promo_bottom_stub));
    }
}
