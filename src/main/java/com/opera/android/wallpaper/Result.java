/*
 * Outcome of the background image step, delivered by double dispatch: each subclass's dispatch
 * calls the one ResultListener method that matches it, so a listener handles every kind without
 * instanceof checks. Success and Failure carry a WallpaperLoader, while Cancelled carries nothing.
 */
package com.opera.android.wallpaper;

public abstract class Result
{
    public abstract void dispatch(ResultListener listener);

    public static final class Success extends Result
    {
        public final WallpaperLoader result;

        public Success(WallpaperLoader result) {
            this.result = result;
        }

        @Override
        public final void dispatch(ResultListener listener)
        {
            listener.onSuccess(this);
        }
    }

    public static final class Failure extends Result
    {
        public final WallpaperLoader result;

        public Failure(WallpaperLoader result)
        {
            this.result = result;
        }

        @Override
        public final void dispatch(ResultListener listener)
        {
            listener.onFailure(this);
        }
    }

    public static final class Cancelled extends Result
    {
        @Override
        public final void dispatch(ResultListener listener)
        {
            listener.onCancelled();
        }
    }

    /**
     * Implemented by LoaderResultAdapter, which WallpaperLoader2 creates once for each load.
     */
    public interface ResultListener
    {
        void onCancelled();
        void onSuccess(Success result);
        void onFailure(Failure result);
    }
}
