package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Forwards every KeyListener call to delegate, except that the two delete keys go through EmojiCompat
 * first.
 */
public final class ForwardingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public ForwardingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        boolean handled = false;
        boolean meta = false;
        // 67 and 112 are KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL; EmojiCompat's forward flag is false for the
        // first and true for the second.
        switch (keyCode) {
            case 67:
                // When EmojiCompat reports the key as handled, the meta state is reset and the delegate
                // never sees the press.
                if (EmojiCompat.handleOnKeyDown(text, keyCode, event)) {
                    meta = true;
                    MetaKeyKeyListener.adjustMetaAfterKeypress(text);
                }
                if (meta || delegate.onKeyDown(view, text, keyCode, event)) {
                    handled = true;
                }
                return handled;
            case 112:
                if (EmojiCompat.handleOnKeyDown(text, keyCode, event)) {
                    handled = true;
                    MetaKeyKeyListener.adjustMetaAfterKeypress(text);
                }
                if (handled || delegate.onKeyDown(view, text, keyCode, event)) {
                    handled = true;
                }
                return handled;
            default:
                // All other keys go straight to the delegate.
                handled = this.delegate.onKeyDown(view, text, keyCode, event);
                return handled;
        }
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
