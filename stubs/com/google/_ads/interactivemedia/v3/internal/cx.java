// Stand-in for the video-ad SDK (IMA), internal: a request option (how video play is started); only its type is used.
package com.google._ads.interactivemedia.v3.internal;

public final class cx {
}
