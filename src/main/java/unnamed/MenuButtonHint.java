package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.bubbleview.MenuHintListener;
import com.opera.android.bubbleview.MessageBubble;
import com.opera.android.ui.BaseUiRequest;

/**
 * The hint bubble at the bottom bar's main menu button (UiCallbacks shows it until it is closed
 * or the button is used; MenuHintListener records a close by the user).
 */
public final class MenuButtonHint extends BaseUiRequest {
    public final BrowserActivity activity;

    public MenuButtonHint(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final BubbleController createBubble(ViewGroup bubbleSlot) {
        View button = activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button);
        // Without a visible menu button there is nothing to point at: no bubble.
        if (!(button instanceof ImageView) || !button.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        MessageBubble bubble = new MessageBubble(new MessageBubble.MessageBubbleParams(
                bubbleSlot, button, 0, 1, R.string.main_menu_button_hint, null, R.layout.hint_bubble));
        bubble.addListener(new MenuHintListener((ImageView) button));
        return bubble;
    }
}
