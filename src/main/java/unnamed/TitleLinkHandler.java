package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The link part of the backup translation entry's title (between <link> and </link>): drawn in the
 * theme's link colour. The entry's menu item takes the click (TranslationMenuPresenter hands it a
 * MenuClickListener), so the span's own click has nothing more to do.
 */
public final class TitleLinkHandler extends TextLinkUtils.PressableSpan {
    public final TextView title;

    public TitleLinkHandler(TextView title) {
        super(title);
        this.title = title;
    }

    @Override
    public final void onClick(View widget) {
    }
}
