/*
 * Turns a wallpaper operation's outcome into the onboarding callback's Either. Success sends Left
 * of Unit, while cancellation and failure both send Right with one reason labelled "Wallpaper", so
 * the caller cannot tell those two apart.
 */
package unnamed;

import com.opera.android.wallpaper.Result;
import com.opera.api.Callback;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;

public final class WallpaperResultListener implements Result.ResultListener
{
    public final Callback<Either<Unit, List<OnboardingConfig>>> callback;

    public WallpaperResultListener(final Callback<Either<Unit, List<OnboardingConfig>>> callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onCancelled()
    {
        List reason = Collections.singletonList(new WallpaperOnboardingReason("Wallpaper"));
        this.callback.onResult2(new Either.Right(reason));
    }

    @Override
    public final void onSuccess(Result.Success success)
    {
        Unit reason = Unit.INSTANCE;
        this.callback.onResult2(new Either.Left(reason));
    }

    @Override
    public final void onFailure(Result.Failure failure)
    {
        // The failure's details are not passed on.
        List reason = Collections.singletonList(new WallpaperOnboardingReason("Wallpaper"));
        this.callback.onResult2(new Either.Right(reason));
    }
}
