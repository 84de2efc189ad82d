/*
 * Exposes a view's accessibility-heading flag as a Boolean tag property, reading and writing it
 * through ViewAccessibility.platformAccess and asking for an update only when the old and new
 * flags differ.
 */
package unnamed;

import android.view.View;

import com.evlefen.fcm.R;

public final class AccessibilityHeadingProperty extends ViewAccessibility.TagProperty {
    public AccessibilityHeadingProperty() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override
    public final Object getValue(View view) {
        return ViewAccessibility.platformAccess.isAccessibilityHeading(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewAccessibility.platformAccess.setAccessibilityHeading(view, (Boolean) value);
    }

    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        // Both values are cast to Boolean, so a non-Boolean argument throws ClassCastException.
        return !((ViewAccessibility.TagProperty) null).booleansEqual((Boolean) oldValue, (Boolean) newValue);
    }
}
