package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The premium purchase screen: the view its PremiumPurchaseController drives. It holds the
 * verification dialog being shown, if any (cleared when that dialog is dismissed).
 */
public class PremiumFragment extends Fragment implements PurchaseView {
    public VerificationDialog verificationDialog;

    /** Leaves the premium screen. */
    public void closeScreen() {
        getParentFragmentManager().popBackStack();
    }
}
