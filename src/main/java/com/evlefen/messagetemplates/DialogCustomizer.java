/*
 * Offers optional hooks, one per message layout, each given a dialog and its view; every default
 * does nothing, so an implementer overrides only the layouts it needs to adjust.
 */
package com.evlefen.messagetemplates;

import android.app.Dialog;
import android.view.View;

public interface DialogCustomizer {
    default void customizeBanner(Dialog dialog, View view) {
    }

    default void customizeCenterPopup(Dialog dialog, View view) {
    }

    default void customizeInterstitial(Dialog dialog, View view) {
    }

    default void customizeRichInterstitial(Dialog dialog, View view) {
    }

    default void customizeWebInterstitial(Dialog dialog, View view) {
    }
}
