/*
 * A Kotlin Function1 that saves the chosen toolbar hide mode, stored as its ordinal. It writes to
 * the classic key or the tablet key depending on the controller's current app layout.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarDispositionListener extends LambdaBase implements Function1 {
    public final NightModeSettingsController newData;

    public ToolbarDispositionListener(NightModeSettingsController controller) {
        super(1);
        newData = controller;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a ToolbarHideMode, or the cast throws a ClassCastException.
        SettingsManager.ToolbarHideMode p = (SettingsManager.ToolbarHideMode) p0;
        SettingsManager settingsManager = newData.settingsManager;
        // Any layout other than CLASSIC falls through to the tablet key.
        if (newData.appLayout.getValue() == SettingsManager.AppLayout.CLASSIC) {
            // Only the ordinal is saved, so reordering ToolbarHideMode changes what stored values
            // mean.
            settingsManager.setIntSetting(p.ordinal(), "toolbar_disposition_classic");
        } else {
            settingsManager.setIntSetting(p.ordinal(), "toolbar_disposition_tablet");
        }
        return Unit.INSTANCE;
    }
}
