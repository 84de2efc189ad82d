package com.opera.android.media;

import unnamed.DialogHost;

/**
 * Overrides nothing. It is the callback object that the cast helper registers and removes.
 */
public final class EmptyRouteCallback extends DialogHost.DismissListener {
}
