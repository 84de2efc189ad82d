/*
 * Maps an ImageObject to its id, which ImageModel uses as its second sort key to order objects
 * whose kind keys tie.
 */
package com.opera.hype.image.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageObjectFieldSelector extends Lambda<Object> implements Function1<ImageObject, Object> {
    public static final ImageObjectFieldSelector INSTANCE = new ImageObjectFieldSelector();

    public ImageObjectFieldSelector() {
        super(1);
    }

    @Override
    public Object invoke(ImageObject o) {
        return o.getId();
    }
}
