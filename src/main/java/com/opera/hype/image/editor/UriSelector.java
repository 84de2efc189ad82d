/*
 * Maps an ImageObject to ViewInflater.sortKey of its kind, which ImageModel uses as its first sort
 * key.
 */
package com.opera.hype.image.editor;

import unnamed.ViewInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UriSelector extends Lambda<Object> implements Function1<ImageObject, Object> {
    public static final UriSelector INSTANCE = new UriSelector();

    public UriSelector() {
        super(1);
    }

    @Override
    public Object invoke(ImageObject o) {
        return ViewInflater.sortKey(o.getKind());
    }
}
