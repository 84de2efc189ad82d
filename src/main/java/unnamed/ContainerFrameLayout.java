/*
 * A FrameLayout that exposes mutable fields for an ad item and a root RelativeLayout; the
 * constructor passes no attribute set.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.opera.android._ads.AdItem;

public final class ContainerFrameLayout extends FrameLayout {
    public AdItem content;
    public RelativeLayout root;

    public ContainerFrameLayout(Context context) {
        super(context, null, -1);
    }
}
