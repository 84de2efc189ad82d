package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a native ad's media (image or video) shows in; nothing is shown without an ad. */
public final class AdMediaView extends FrameLayout {
    public AdMediaView(Context context) {
        super(context);
    }
}
