// Stand-in for the video-ad SDK (IMA): how a loaded break is rendered.
package com.google._ads.interactivemedia.v3.api;

import java.util.HashSet;
import java.util.Set;

public class AdsRenderingSettings {
    private boolean enablePreloading;
    private final Set<UiElement> uiElements = new HashSet<>();

    public void setEnablePreloading(boolean enable) {
        enablePreloading = enable;
    }

    public void setUiElements(Set<UiElement> elements) {
        uiElements.clear();
        if (elements != null) uiElements.addAll(elements);
    }
}
