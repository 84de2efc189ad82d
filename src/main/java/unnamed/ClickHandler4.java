/*
 * Forwards clicks to the host fragment's settings view model, chosen by the action fixed at
 * construction. Action 0 calls onPrimaryAction; every other value emits an empty int array through
 * the view model's events.
 */
package unnamed;

import android.view.View;
import kotlin.reflect.KProperty;

public final class ClickHandler4 implements View.OnClickListener
{

    public final int action;
    public final SettingsNewFragment host;

    public ClickHandler4(final SettingsNewFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0 : {
                final KProperty<Object>[] properties = SettingsNewFragment.DELEGATED_PROPERTIES;
                this.host.getSettingsNewViewModel().onPrimaryAction();
                return;
            }
            default: {
                final KProperty<Object>[] properties = SettingsNewFragment.DELEGATED_PROPERTIES;
                this.host.getSettingsNewViewModel().events.emit(new int[0]);
                return;
            }
        }
    }
}
