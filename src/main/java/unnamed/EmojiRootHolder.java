/*
 * Wraps an EmojiTextView as a view binding whose root view is that same emoji view.
 */
package unnamed;

import android.view.View;

import com.opera.hype.emoji.EmojiTextView;

public final class EmojiRootHolder implements ViewBinding {
    public final EmojiTextView emojiView;

    public EmojiRootHolder(EmojiTextView emojiTextView) {
        this.emojiView = emojiTextView;
    }

    @Override
    public final View getRoot() {
        return this.emojiView;
    }
}
