/*
 * Text field for text boxes that can ignore touch. For multi-line text input, it rejects any edit
 * that leaves more lines than getMaxLines allows, and puts back the text and selection from before
 * that edit.
 */
package com.opera.hype.image.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ImageMemory;
import unnamed.WatchedEditText;

public final class TextBoxEditText extends WatchedEditText {
    /**
     * When true, touch events are left unconsumed, so the parent gets them instead.
     */
    public boolean touchDisabled;

    public TextBoxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only multi-line text input gets its line count limited.
        int multiLineText = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        // The mask keeps only the class and the multi-line flag. So TYPE_CLASS_TEXT |
        // TYPE_TEXT_FLAG_MULTI_LINE | TYPE_TEXT_FLAG_CAP_SENTENCES still matches, while a number
        // class does not.
        if (getMaxLines() >= 1
                && (getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) == multiLineText) {
            addTextChangedListener(new NewlineLimitWatcher());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    public final class NewlineLimitWatcher implements TextWatcher {
        public SpannableString lastText;
        public int selectionStart;
        public int selectionEnd;

        public NewlineLimitWatcher() {
            ImageMemory instance = ImageMemory.INSTANCE;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the text and the range about to be replaced, so a rejected edit can restore
            // both, and a null sequence is saved as empty.
            lastText = new SpannableString(s == null ? "" : s);
            selectionStart = start;
            selectionEnd = start + count;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int maxLines = getMaxLines();
            // The line count is the number of newlines plus one. For example, with maxLines 3,
            // "a\nb\nc\nd" has three newlines and so four lines, and it is rolled back.
            int lines = 0;

            if (s != null) {
                for (int ch = 0; ch < s.length(); ++ch) {
                    if (s.charAt(ch) == '\n') {
                        lines += 1;
                    }
                }
            }

            // Restore the text from before the edit when it has too many lines.
            if (maxLines < 1 || lines + 1 > maxLines) {
                // The watcher is detached during setText so the restore does not run this check
                // again, and it is attached again right after.
                removeTextChangedListener(this);
                setText(lastText);
                setSelection(selectionStart, selectionEnd);
                addTextChangedListener(this);
            }
        }
    }
}
