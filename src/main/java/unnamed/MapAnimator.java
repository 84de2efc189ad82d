package unnamed;

import android.widget.ImageView;

/** The VPN settings' map view and its fragment (made in onViewCreated; nothing else reads it). */
public final class MapAnimator {
    public final ImageView mapView;
    public final VpnSettingsFragment fragment;

    public MapAnimator(ImageView mapView, VpnSettingsFragment fragment) {
        this.mapView = mapView;
        this.fragment = fragment;
    }
}
