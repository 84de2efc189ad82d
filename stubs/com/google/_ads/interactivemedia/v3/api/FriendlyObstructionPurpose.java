// Stand-in for the video-ad SDK (IMA): why a view lies over an ad (for viewability measurement); only its type is used.
package com.google._ads.interactivemedia.v3.api;

public enum FriendlyObstructionPurpose {
}
