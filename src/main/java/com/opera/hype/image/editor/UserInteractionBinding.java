package com.opera.hype.image.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the editor's listener when the user starts and stops interacting with the image (the
 * editor's RefCounter reports only the transitions).
 */
public final class UserInteractionBinding implements Function1<Boolean, Unit> {
    public final EditImage image;

    public UserInteractionBinding(EditImage image) {
        this.image = image;
    }

    @Override
    public final Unit invoke(Boolean interacting) {
        EditImage.EditImageListener listener = image.listener;
        if (listener != null) {
            listener.onInteractionChanged(interacting);
        }
        return Unit.INSTANCE;
    }
}
