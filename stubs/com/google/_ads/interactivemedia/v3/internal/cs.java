// Stand-in for the video-ad SDK (IMA), internal: a request option (the market (app store) info of the app); only its type is used.
package com.google._ads.interactivemedia.v3.internal;

public final class cs {
}
