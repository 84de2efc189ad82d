package unnamed;

import com.opera.android.ui.UiRequestCoordinator;

/** A page's request shown as a banner; the dialog delegate cancels it when the page goes away. */
public interface BannerRequest extends UiRequestCoordinator.UiRequest {
}
