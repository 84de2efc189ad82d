package com.opera.android.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import unnamed.InlineAutocomplete;

/**
 * The address bar's text field. It keeps the URL it displays beside the text being edited and
 * tells its input listeners when editing starts, commits, ends or is cancelled, and of key events.
 */
public class UrlFieldEditText extends AppCompatEditText {

    /** Selection after replaceText: none, all, at the end, or at the given offset. */
    public static final int SELECTION_KEEP = 0;
    public static final int SELECTION_ALL = 1;
    public static final int SELECTION_END = 2;
    public static final int SELECTION_AT = 3;

    /** Hears the field's edits as well as its text. */
    public interface Listener extends TextWatcher {
        void onStartEditing();
        void onEditEnd();
        void onEditCancel();
        /** The user backed out of editing: what the field's editing shows (suggestions) goes. */
        void onDismissRequested();
        void onCommit();
        void onFocusChanged(boolean focused);
        void onWindowFocusChanged(boolean hasFocus);
        /** True when the listener consumed the key. */
        boolean onKeyEvent(int keyCode, KeyEvent event);
    }

    public static final class InputListeners {
        final ArrayList<Listener> listeners = new ArrayList<>();

        public void register(Listener listener) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public final InputListeners inputListeners = new InputListeners();
    /** The URL of the page shown while the field is not being edited. */
    public String displayedUrl = "";
    /** The inline completion shown after the typed text, or null. */
    public InlineAutocomplete autocomplete;

    public UrlFieldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the text and the displayed URL; an inline completion is dropped. */
    public final void replaceText(CharSequence text, String url, int selection, int offset) {
        displayedUrl = url;
        autocomplete = null;
        setText(text);
        switch (selection) {
            case SELECTION_ALL:
                selectAll();
                break;
            case SELECTION_END:
                setSelection(length());
                break;
            case SELECTION_AT:
                setSelection(Math.max(0, Math.min(offset, length())));
                break;
            default:
                break;
        }
    }

    /** True while the input method is composing text in the field. */
    public final boolean hasComposition() {
        Editable text = getText();
        return text != null && BaseInputConnection.getComposingSpanStart(text) != -1;
    }

    /** The text the input method is composing, or the whole text when it composes none. */
    public final CharSequence getComposition() {
        Editable text = getText();
        if (text == null) return "";
        int start = BaseInputConnection.getComposingSpanStart(text);
        int end = BaseInputConnection.getComposingSpanEnd(text);
        if (start == -1 || end == -1) return text;
        return text.subSequence(Math.min(start, end), Math.max(start, end));
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, android.graphics.Rect previous) {
        super.onFocusChanged(focused, direction, previous);
        for (Listener listener : new ArrayList<>(inputListeners.listeners)) {
            listener.onFocusChanged(focused);
            if (focused) listener.onStartEditing();
            else listener.onEditEnd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        for (Listener listener : new ArrayList<>(inputListeners.listeners)) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_GO || actionCode == EditorInfo.IME_ACTION_DONE
                || actionCode == EditorInfo.IME_ACTION_SEARCH) {
            for (Listener listener : new ArrayList<>(inputListeners.listeners)) {
                listener.onCommit();
            }
            return;
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back while editing cancels the edit before the input method closes, and asks for what
        // the editing shows to be dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && isFocused()) {
            for (Listener listener : new ArrayList<>(inputListeners.listeners)) {
                listener.onEditCancel();
                listener.onDismissRequested();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consumed = false;
        for (Listener listener : new ArrayList<>(inputListeners.listeners)) {
            consumed |= listener.onKeyEvent(event.getKeyCode(), event);
        }
        if (!consumed && event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            for (Listener listener : new ArrayList<>(inputListeners.listeners)) {
                listener.onCommit();
            }
            consumed = true;
        }
        return consumed || super.dispatchKeyEvent(event);
    }
}
