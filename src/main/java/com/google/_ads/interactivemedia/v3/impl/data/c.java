package com.google._ads.interactivemedia.v3.impl.data;

import com.google._ads.interactivemedia.v3.api.Ad;

/** Stand-in for the video-ad SDK's ad value: an ad of a loaded break, with its click-through URL. */
public abstract class c implements Ad {
  public abstract String getClickThruUrl();
}
