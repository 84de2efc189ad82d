package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;

/**
 * An accessibility delegate that keeps the platform's default delegate at hand
 * (BottomSheetAccessibilityDelegate lets it fill a node before changing it).
 */
public class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();
}
