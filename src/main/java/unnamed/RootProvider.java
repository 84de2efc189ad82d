package unnamed;

import android.view.View;

/** Holds a view tree and hands out its root view (EmojiRootHolder: the emoji text view). */
public interface RootProvider {
    View getRoot();
}
