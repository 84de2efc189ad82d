package unnamed;

import android.content.Context;

import com.opera.android.infobar.Infobar;

import java.util.ArrayList;
import java.util.List;

/**
 * The sliding sheet that holds the infobars (AnimatedScrollView hands itself as one to its drag
 * callback and to the listener that tells the infobars about finished navigations).
 */
public abstract class BannerFactory extends BottomSheetView {
    public final List<Infobar> infobars = new ArrayList<>();

    public BannerFactory(Context context) {
        super(context);
    }

    /**
     * The sheet's own content listener, the base of InfobarNavigationListener (AnimatedScrollView's
     * ContentEventListener keeps its navigation hook final, so it cannot be this one).
     */
    public class ContentEventListener2 extends ColorCallbackBase {
    }
}
