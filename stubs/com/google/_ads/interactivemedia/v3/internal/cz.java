// Stand-in for the video-ad SDK (IMA), internal: a request option (whether video plays muted); only its type is used.
package com.google._ads.interactivemedia.v3.internal;

public final class cz {
}
