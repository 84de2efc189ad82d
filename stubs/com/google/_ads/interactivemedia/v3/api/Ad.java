// Stand-in for the video-ad SDK (IMA): one ad of a loaded break.
package com.google._ads.interactivemedia.v3.api;

public interface Ad {
    boolean isSkippable();

    double getSkipTimeOffset();

    int getVastMediaWidth();

    int getVastMediaHeight();
}
