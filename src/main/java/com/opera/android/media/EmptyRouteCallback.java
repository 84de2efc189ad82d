/*
 * MediaRouter callback with no overrides; it is registered only to carry discovery flags.
 */
package com.opera.android.media;

import androidx.mediarouter.media.MediaRouter;

public final class EmptyRouteCallback extends MediaRouter.Callback {
}
