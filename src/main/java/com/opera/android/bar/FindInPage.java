/*
 * Drives a find-in-page bar. Typing in the field sends each non-empty query to a native search
 * through the bound NativeFindInPageHandler. The previous and next buttons repeat the handler's
 * stored query. onResult feeds the counts back to updateButtons, which sets the buttons and the
 * count label. Each native request takes a fresh id by pre-incrementing the handler's requestId.
 * The controller field must be set before the bar is used; close detaches it, saves the typed text
 * and tells the close listener.
 */
package com.opera.android.bar;

import J.N;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.custom_views.StylingImageView;

import unnamed.LayoutDirectionUtil;
import unnamed.NativeFindInPageHandler;
import unnamed.KeyEventUtils;
import unnamed.StringUtils;
import unnamed.ThemeColors;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils;

public class FindInPage extends LayoutDirectionLinearLayout implements NativeFindInPageHandler.Listener {
    public static final int UNSET = 0;

    public StylingImageView closeButton;
    public StylingImageView nextButton;
    public StylingImageView previousButton;
    public TextView countText;
    public ObservableEditText findField;
    public LayoutDirectionLinearLayout fieldContainer;

    /**
     * Null until set from outside, and null again after close. The button handlers and the editor
     * action dereference it directly, so it must be bound whenever they can fire.
     */
    public NativeFindInPageHandler controller;

    public boolean altQueryMode;
    public boolean searchActive;
    /**
     * Holds the last non-empty text typed into the field. Clearing the field leaves it unchanged,
     * so the editor action can still re-run that query.
     */
    public String searchText = "";
    public int matchCount, matchIndex;

    public String savedQuery = "";
    public String savedAltQuery = "";

    public CloseListener closeListener;

    public FindInPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The views are looked up once here. Every listener below reads these fields, so this must
        // run before any click or text event.
        closeButton = findViewById(R.id.find_close_button);
        previousButton = findViewById(R.id.find_previous_button);
        nextButton = findViewById(R.id.find_next_button);

        countText = findViewById(R.id.find_count);
        findField = findViewById(R.id.find_field);
        fieldContainer = findViewById(R.id.find_field_container);

        closeButton.setOnClickListener(clickListener);
        previousButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        findField.addTextChangedListener(textWatcher);
        findField.setOnEditorActionListener(editorActionListener);
        findField.setOnFocusChangeListener(focusListener);
        findField.setOnKeyListener(keyListener);

        ViewUtils.bind(
                countText,
                new ViewClickDispatcher(this, 0));
    }

    public interface CloseListener {
        void onClose(FindInPage findInPage);
    }
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id == R.id.find_close_button) {
                close();
            } else if (id == R.id.find_previous_button) {
                searchActive = false;
                NativeFindInPageHandler handler = controller;
                // Repeats the handler's stored query rather than the field text, and passes false
                // where the next button passes true. searchActive is set only by typing, so a step
                // clears it.
                N.MaMXv1PI(handler.nativePtr, ++handler.requestId, handler.query, false, true);
            } else if (id == R.id.find_next_button) {
                searchActive = false;
                NativeFindInPageHandler handler = controller;
                N.MaMXv1PI(handler.nativePtr, ++handler.requestId, handler.query, true, true);
            }
        }
    };
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            // Text changes before a controller is bound, or after close, are ignored.
            if (controller == null) return;
            String string = text.toString();
            // Clearing the field makes the same native call as close and zeroes both counts.
            // updateButtons then hides the count label (field length 0), disables both buttons and
            // picks the error colour (matchIndex 0).
            if (string.isEmpty()) {
                N.Mjhb9sjl(controller.nativePtr);
                matchIndex = matchCount = 0;
                updateButtons();
            } else {
                // A non-empty edit becomes the handler's query, so later button steps search the
                // same text.
                searchText = string;
                searchActive = true;
                NativeFindInPageHandler handler = controller;
                handler.query = string;
                N.MaMXv1PI(handler.nativePtr, ++handler.requestId, string, true, false);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            FindInPage findInPage = FindInPage.this;
            // The container's direction follows the typed text, and the field's gravity is then
            // taken from the container.
            findInPage.fieldContainer.directionHelper.setDirection(LayoutDirectionUtil.detectTextDirection(editable.toString()));
            boolean selectionRight = LayoutDirectionUtil.isRtl(findInPage.fieldContainer);
            // For example, RTL text gives RIGHT|CENTER_VERTICAL.
            findInPage.findField.setGravity((selectionRight ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        }
    };
    public final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            FindInPage findInPage = FindInPage.this;
            // Only the IME search action or an Enter key-up triggers this, not a key-down alone.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP))
                    && findInPage.matchIndex <= 1) {
                // This branch is reached only while matchIndex, which onResult fills with the
                // match total, is 0 or 1; it re-sends searchText if that is non-empty.
                if (!findInPage.searchText.isEmpty()) {
                    findInPage.searchText = findInPage.searchText;
                    findInPage.searchActive = false;
                    NativeFindInPageHandler handler = findInPage.controller;
                    handler.query = findInPage.searchText;
                    N.MaMXv1PI(handler.nativePtr, ++handler.requestId, findInPage.searchText, true, false);
                }
            } else {
                // With more than one match, or for any other action or key, this only hides the
                // keyboard.
                FindInPage.this.hideKeyboard();
            }
            // Always reports the action as handled, so the field's default editor handling does
            // not run.
            return true;
        }
    };
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            // Losing focus, including through close's clearFocus call, hides the keyboard.
            if (!hasFocus) {
                FindInPage.this.hideKeyboard();
            }
        }
    };
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // On Escape, when the modifier check passes, it closes the bar and
            // consumes the key. Any other key returns false and reaches the field.
            if (KeyEventUtils.matchesAction(0, keyEvent) && keyCode == KeyEvent.KEYCODE_ESCAPE) {
                FindInPage.this.close();
                return true;
            }
            return false;
        }
    };

    public final void close() {
        // The field text is stored per mode: savedAltQuery when altQueryMode is set, savedQuery
        // otherwise.
        if (altQueryMode) {
            savedAltQuery = StringUtils.valueOf(findField.getText());
        } else {
            savedQuery = StringUtils.valueOf(findField.getText());
        }
        if (controller != null) {
            // Makes the same native call as an emptied field, then unhooks this bar from the
            // handler's listener and clears the field. After that, onTextChanged ignores edits.
            N.Mjhb9sjl(controller.nativePtr);
            controller.listener = null;
            controller = null;
        }
        findField.clearFocus();
        hideKeyboard();
        // The close listener is told last, after focus and keyboard have been released.
        if (closeListener != null) {
            closeListener.onClose(this);
        }
    }

    /**
     * A search's result: the count shows the active match's ordinal (matchCount) over the number
     * of matches (matchIndex).
     */
    @Override
    public final void onResult(int requestId, int matches, int activeMatch, boolean finalUpdate) {
        matchCount = activeMatch;
        matchIndex = matches;
        updateButtons();
    }

    public final void hideKeyboard() {
        ViewUtils.hideKeyboard(findViewById(R.id.find_field));
    }

    public final void updateButtons() {
        // Both buttons enable only for two or more matches; a single match leaves them disabled.
        previousButton.setEnabled(matchIndex > 1);
        nextButton.setEnabled(matchIndex > 1);
        // The label shows only while the field has text. For example, 3 matches with the second
        // active is formatted from (2, 3) in the hint colour, while 0 matches switch it to the
        // theme's error colour.
        countText.setVisibility((findField.getText().length() > 0) ? VISIBLE : GONE);
        countText.setText(
                getResources().getString(R.string.find_in_page_match_format_string, matchCount, matchIndex));
        Context context = countText.getContext();
        countText.setTextColor(matchIndex > 0 ? findField.getHintTextColors() : ThemeColors.getErrorColor(context));
    }
}
