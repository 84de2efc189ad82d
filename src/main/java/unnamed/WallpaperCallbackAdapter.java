package unnamed;

import com.opera.android.wallpaper.Result;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Turns a wallpaper preview's load result into the onboarding step's result (WallpaperListLoader):
 * a loaded preview is Left(Unit), a failed one Right with the single default reason, as a failed
 * fetch of the list is.
 */
public final class WallpaperCallbackAdapter implements Callback<Result> {
    public final int kind;
    public final Callback<Either<Unit, List<OnboardingConfig>>> callback;

    public WallpaperCallbackAdapter(int kind, Callback<Either<Unit, List<OnboardingConfig>>> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Result result) {
        if (result instanceof Result.Success) {
            this.callback.onResult2(new Either.Left<>(Unit.INSTANCE));
        } else {
            List<OnboardingConfig> reason = Collections.singletonList(AllowAllPolicy.DEFAULT);
            this.callback.onResult2(new Either.Right<>(reason));
        }
    }
}
