package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu of a popup menu fragment: items are added as to any menu, and rebuild() has the
 * listener lay them out again.
 */
public class OptionMenu extends MenuBuilder {

    /** Lays out the menu's header and visible items. */
    public interface Listener {
        void onMenuRebuild(OptionMenu menu);
    }

    public Listener listener;
    /** The fragment that shows the menu. */
    public Object host;

    public OptionMenu(Context context) {
        super(context);
    }

    public OptionMenu setHeaderTitle(CharSequence title) {
        setHeaderTitleInt(title);
        return this;
    }

    public OptionMenu setHeaderTitle(int titleRes) {
        setHeaderTitleInt(titleRes);
        return this;
    }

    public void rebuild() {
        if (listener != null) {
            listener.onMenuRebuild(this);
        }
    }
}
