package unnamed;

import android.view.View;

/** A loaded banner ad of a mediation adapter: the view that shows it. */
public interface BannerAd {
    View getView();
}
