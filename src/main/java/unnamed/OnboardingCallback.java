package unnamed;

import com.opera.api.Callback;

import kotlin.Unit;

import java.util.List;

/** Told the wallpaper onboarding's result: Unit or the loaded onboarding configs (WallpaperListLoader). */
public interface OnboardingCallback extends Callback<Either<Unit, List<OnboardingConfig>>> {
}
