package unnamed;

import android.content.Context;
import android.text.SpannableString;

import androidx.emoji2.text.EmojiCompat;

/** Turns the emoji of a text into spans drawn with the bundled emoji font, once it has loaded. */
public final class EmojiProcessor {
    public final Context context;

    public EmojiProcessor(Context context) {
        this.context = context;
    }

    public CharSequence process(CharSequence text) {
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(text);
        }
        return new SpannableString(text);
    }
}
