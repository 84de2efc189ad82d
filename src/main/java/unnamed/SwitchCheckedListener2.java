package unnamed;

import kotlin.reflect.KProperty;
import com.opera.android.custom_views.OperaSwitch;

/**
 * OperaSwitch listener tied to one StartPageSettingsFragment, held for the listener's whole
 * lifetime.
 */
public final class SwitchCheckedListener2 implements OperaSwitch.OnCheckedChangeListener
{

    public SwitchCheckedListener2(StartPageSettingsFragment dialogfragmentwithtracing)
    {
        super();
        this.dialogfragmentwithtracing = dialogfragmentwithtracing;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch)
    {
        // Called on each switch change with the switch that changed state.
        operaSwitch.isChecked();
        KProperty<Object>[] akproperty = StartPageSettingsFragment.PROPERTY_DELEGATES;
        dialogfragmentwithtracing.getViewModel();
        return;
    }

    public final StartPageSettingsFragment dialogfragmentwithtracing;
}
