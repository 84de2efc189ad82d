package com.opera.android.utilities;

import android.content.Context;

import unnamed.Dispatcher2;

/**
 * The signed-in profile's picture (ApplicationSupplier kind 0, held by
 * OperaApplication.shortcutHolder): the picture's URL (null without a profile account), the
 * dispatcher its work runs on and the style it is shown in. No caller reads it yet.
 */
public final class ProfilePictureProvider {
    public final Context context;
    public final String pictureUrl;
    public final Dispatcher2 dispatcher;
    public final ImageStyle style;

    public ProfilePictureProvider(Context context, String pictureUrl, Dispatcher2 dispatcher, ImageStyle style) {
        this.context = context;
        this.pictureUrl = pictureUrl;
        this.dispatcher = dispatcher;
        this.style = style;
    }
}
