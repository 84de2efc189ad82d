/*
 * Builds the message bubble that hints at the translate feature, anchored to the given view inside
 * the root view and using the hint string and layout. Its listener ties the bubble to the feature.
 * Showing the bubble marks the hint as shown in the general preferences and stops the feature's
 * tab listener. A dismissal by user interaction that was not a click opens the page menu through
 * the anchor, with the translate item highlighted.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.PageMenuHelper;
import com.opera.android.browser.TabEventSource;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.bubbleview.MessageBubble;
import com.opera.android.ui.BaseUiRequest;
import com.opera.android.ui.UiRequest;

public final class TranslateHintBubbleFactory extends BaseUiRequest {

    public final TranslateFeature controller;
    public final View anchorView;

    public TranslateHintBubbleFactory(TranslateFeature controller, View anchorView) {
        this.controller = controller;
        this.anchorView = anchorView;
    }

    @Override
    public final BubbleController createBubble(ViewGroup rootView) {
        ArrayUtils.dpToPixels(8.0F, anchorView.getResources());
        MessageBubble.MessageBubbleListener listener = new MessageBubble.MessageBubbleListener() {
            @Override
            public final void onShow() {
                GeneralPrefs.Editor editor = GeneralPrefs.getInstance(controller.context).edit();
                editor.editor.putBoolean("translate_web_pages.tap_to_access_feature_hint.shown", true);
                editor.apply();
                TabEventSource.Listener tabListener = controller.tabListener;
                // The null check and the reset below make the listener's removal happen at most
                // once, even if onShow runs again.
                if (tabListener != null) {
                    controller.tabEvents.removeListener(tabListener);
                    controller.tabListener = null;
                }
            }

            @Override
            public final void onDismiss(UiRequest.Listener.DismissReason dismissReason, boolean clicked) {
                // Clicks, and dismissals for any other reason, leave the menu closed.
                if (!clicked && dismissReason == UiRequest.Listener.DismissReason.USER_INTERACTION) {
                    PageMenuHelper menuHelper = controller.menuHelper;
                    // Open the page menu with the translate entry highlighted
                    menuHelper.highlightedItemId = R.id.page_menu_translate;
                    anchorView.callOnClick();
                }
            }
        };
        return new MessageBubble(
                new MessageBubble.MessageBubbleParams(rootView, anchorView, 0, 1, R.string.access_translation_feature_hint, listener, R.layout.hint_bubble)
        );
    }
}
