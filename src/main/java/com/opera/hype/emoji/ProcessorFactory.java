/*
 * Supplies a new EmojiProcessor built from the stored Context on each invoke; EmojiTextView wraps
 * it in a SynchronizedLazy and reads the processor through getValue.
 */
package com.opera.hype.emoji;

import android.content.Context;

import unnamed.EmojiProcessor;
import unnamed.LambdaBase;
import unnamed.Producer;

public final class ProcessorFactory extends LambdaBase implements Producer {
    public final Context context;

    public ProcessorFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new EmojiProcessor(context);
    }
}
