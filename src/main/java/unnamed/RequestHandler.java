package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * Takes a settings request and answers it once: Right with the configs it produced, Left with the
 * failure.
 */
public interface RequestHandler {
    void request(SettingsChangeHandler.Request request, Callback<Either<SettingsChangeHandler.Failure, List<OnboardingConfig>>> callback);
}
