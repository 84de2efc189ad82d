package com.google._ads.interactivemedia.v3.impl.data;

/** A built video-ad request, handed to the ads loader. */
public interface AdsRequest {
}
