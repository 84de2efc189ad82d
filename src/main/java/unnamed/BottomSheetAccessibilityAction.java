/*
 * Accessibility command that moves a BottomSheetBehavior to a state fixed at construction.
 * Performing it ignores the view and the arguments.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAccessibilityAction implements androidx.core.view.accessibility.AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetAccessibilityAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        this.behavior.setState(this.state);
        // Returning true reports the action as handled on every call.
        return true;
    }
}
