/*
 * Supplies one shared function object that maps a TextBoxController to its frame field, for code
 * that takes Kotlin one-argument functions.
 */
package com.opera.hype.image.editor;

import unnamed.TextBoxController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldSelector extends Lambda<Object> implements Function1<TextBoxController, Object> {
    public static final FieldSelector INSTANCE = new FieldSelector();

    public FieldSelector() {
        super(1);
    }

    @Override
    public Object invoke(TextBoxController controller) {
        return controller.frame;
    }
}
