package unnamed;

import android.view.View;

/**
 * A view kept in a z-ordered list of layers: its order among the layers (zOrder), and whether that
 * order is set (zOrderMode 1) or not (0).
 */
public class LayerItem {
    public final View host;
    public int zOrder;
    public int zOrderMode;

    public LayerItem(View host) {
        this.host = host;
    }

    public void setZOrder(int mode, int z) {
        this.zOrderMode = mode;
        this.zOrder = z;
        host.setZ(mode == 0 ? 0 : z);
    }

    public boolean isAttached() {
        return host.isAttachedToWindow();
    }
}
