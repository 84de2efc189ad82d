package unnamed;

import java.util.Arrays;
import kotlin.Unit;

/**
 * Opens the site settings page from the settings index, with the path of settings ids it was
 * reached by (SiteSettingsPreferences' page key).
 */
public final class SiteSettingsTitleAction extends LambdaBase implements TwoArgFunction {
    public static final SiteSettingsTitleAction INSTANCE = new SiteSettingsTitleAction();

    public SiteSettingsTitleAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int[] path = (int[]) obj2;
        // A copy is passed so the receiver never shares the caller's array.
        ((SiteSettingsController) obj).openSiteSettings(Arrays.copyOf(path, path.length));
        return Unit.INSTANCE;
    }
}
