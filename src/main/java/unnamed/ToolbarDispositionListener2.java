package unnamed;

import com.opera.android.settings.SettingsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The toolbar settings page's hide mode choice: stored through the page's preferences. */
public final class ToolbarDispositionListener2 extends LambdaBase implements Function1 {
    public final ToolbarSettingsViewModel viewModel;

    public ToolbarDispositionListener2(ToolbarSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        viewModel.preferences.setHideMode((SettingsManager.ToolbarHideMode) p0);
        return Unit.INSTANCE;
    }
}
