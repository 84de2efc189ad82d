/*
 * Exposes a dismiss action for a bottom sheet to accessibility services, following the sheet's j
 * flag. While j is true the node is marked dismissable and gets action 1048576, and performing
 * that action cancels the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class BottomSheetAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final com.google.android.material.bottomsheet.b sheet;

    public BottomSheetAccessibilityDelegate(com.google.android.material.bottomsheet.b sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The wrapped delegate fills in the node first, so the dismiss settings below go on top of
        // its defaults.
        View.AccessibilityDelegate delegate = this.originalDelegate;
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

        if (sheet.j) {
            info.addAction(1048576);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // j is tested again when the action is performed, so a request for 1048576 while j is
        // false goes to the default handling instead of cancelling.
        if (action == 1048576 && sheet.j) {
            sheet.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
