// Stand-in for the video-ad SDK (IMA): where an ad stands in its pod (ad break); only its type is used.
package com.google._ads.interactivemedia.v3.api;

public interface AdPodInfo {
}
