/*
 * Click handler for a main-menu toggle. It asks the toggle to run a ToggleAction after
 * confirmation, and that action requests the opposite of the current active state.
 */
package unnamed;

import android.view.View;

import com.opera.android.mainmenu.ToggleDataHandler;

public final class ToggleClickListener
        implements View.OnClickListener {
    public final ToggleDataHandler.ToggleItem toggleData;

    public ToggleClickListener(ToggleDataHandler.ToggleItem toggleData) {
        this.toggleData = toggleData;
    }

    @Override
    public final void onClick(View view) {
        // Both values are read at click time, before confirmation. The action then carries the
        // state as it was when clicked, even if it changes while the confirmation is shown.
        boolean featureUsed = this.toggleData.isFeatureUsed();
        boolean activate = !this.toggleData.isActive();
        this.toggleData.runAfterConfirmation(new ToggleAction(toggleData,
                activate,
                featureUsed));
    }
}
