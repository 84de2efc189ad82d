/*
 * Turns a background image Result into LoaderListener calls. It reads loader.listener on every
 * call, so once an abandoned loader holds EMPTY_LISTENER, late results do nothing. Cancellation
 * and failure both become onError.
 */
package com.opera.android.wallpaper;

public final class LoaderResultAdapter implements Result.ResultListener
{
    public final WallpaperLoader2 loader;

    public LoaderResultAdapter(WallpaperLoader2 loader)
    {
        this.loader = loader;
    }

    @Override
    public final void onCancelled()
    {
        loader.listener.onError();
    }

    @Override
    public final void onSuccess(Result.Success result)
    {
        loader.listener.onBackgroundReady(result.result);
    }

    @Override
    public final void onFailure(Result.Failure result)
    {
        loader.listener.onError();
    }
}
