package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import org.chromium.base.ObserverList;

/**
 * An edit text that tells its observers when the keyboard is dismissed (back while it shows, or
 * the done editor action) and when it gains or loses focus.
 */
public class ObservableEditText extends StylingEditText {
    public final ObserverList<ObservableTextWatcher> observers = new ObserverList<>();
    public EditTextKeyHandler keyHandler;

    public ObservableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            for (ObservableTextWatcher observer : observers) {
                observer.onKeyboardDismissed();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            for (ObservableTextWatcher observer : observers) {
                observer.onKeyboardDismissed();
            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        for (ObservableTextWatcher observer : observers) {
            observer.onFocusChange(focused);
        }
    }
}
