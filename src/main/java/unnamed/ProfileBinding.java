package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.CircleImageView;

/** The profile part of the main menu header's top row: the tappable container and its avatar. */
public final class ProfileBinding {
    public final View root;
    public final View container;
    public final CircleImageView avatar;

    public ProfileBinding(View root, View container, CircleImageView avatar) {
        this.root = root;
        this.container = container;
        this.avatar = avatar;
    }

    public static ProfileBinding bind(View view) {
        return new ProfileBinding(view,
                MainMenuContentBinding.find(view, R.id.container),
                (CircleImageView) MainMenuContentBinding.find(view, R.id.avatar));
    }
}
