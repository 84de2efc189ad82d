package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a video row: its content, thumbnail, subtitle, title and length. */
public final class InfoBarItem {
    public final FrameLayout root;
    public final LinearLayout contentRoot;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    public final TextView videoLength;

    public InfoBarItem(FrameLayout root, LinearLayout contentRoot, ImageView image, TextView subtitle, TextView title,
                       TextView videoLength) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
        this.videoLength = videoLength;
    }
}
