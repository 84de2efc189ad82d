package com.opera.hype.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.EmojiProcessor;
import unnamed.StatusLabel;
import unnamed.SynchronizedLazy;

public final class EmojiTextView extends StatusLabel {

    public final SynchronizedLazy processor;

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The processor is only built on the first non-empty setText, so empty text never creates
        // one.
        this.processor = new SynchronizedLazy<>(new ProcessorFactory(context));
        if (getText().length() != 0) {
            setText(getText());
        }
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text skips the processor and keeps the caller's buffer type; any other
        // text is set as spannable once the processor field is assigned.
        if (text != null && text.length() != 0 && processor != null) {
            super.setText(((EmojiProcessor) processor.getValue()).process(text), TextView.BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }

    }
}
