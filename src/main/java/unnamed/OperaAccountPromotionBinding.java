package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;

/**
 * The views of layout fragment_opera_account_promotion that the account promotion binds: the root,
 * the banner, the close button and the two account buttons.
 */
public final class OperaAccountPromotionBinding {
    public final View root;
    public final View bannerLayout;
    public final View closeButton;
    public final View createAccountButton;
    public final View signInButton;

    public OperaAccountPromotionBinding(View root, View bannerLayout, View closeButton, View createAccountButton, View signInButton) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.closeButton = closeButton;
        this.createAccountButton = createAccountButton;
        this.signInButton = signInButton;
    }

    /** Inflates the layout (attached to parent when asked); a missing view fails with its name. */
    public static OperaAccountPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_opera_account_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int[] ids = {R.id.banner, R.id.close_button, R.id.create_account_button, R.id.sign_in_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new OperaAccountPromotionBinding(root, views[0], views[1], views[2], views[3]);
    }
}
