package com.google._ads.interactivemedia.v3.impl.data;

/** The user's consent settings sent with a video-ad request; the request keeps them as given. */
public final class ConsentSettings {
}
