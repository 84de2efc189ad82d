package unnamed;

import android.view.View;
import android.view.ViewStub;

/**
 * The place of the messengers screen's banner: the layout's banner ViewStub, and the banner view
 * once one was put in it.
 */
public final class BannerStub {
    public final ViewStub stub;
    public View view;

    public BannerStub(ViewStub stub) {
        this.stub = stub;
    }
}
