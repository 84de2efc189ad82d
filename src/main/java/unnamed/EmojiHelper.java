package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

/**
 * Emoji support of an app text field: emoji typed or pasted are shown with the bundled emoji
 * font, unless the field's emojiCompatEnabled attribute turns it off.
 */
public final class EmojiHelper {
    public final EditText view;
    public final EmojiEditTextHelper helper;

    public EmojiHelper(EditText view) {
        this.view = view;
        this.helper = new EmojiEditTextHelper(view, false);
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = a.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
        } finally {
            a.recycle();
        }
        helper.setEnabled(enabled);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener == null ? null : helper.getKeyListener(keyListener);
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection == null ? null : helper.onCreateInputConnection(inputConnection, editorInfo);
    }
}
