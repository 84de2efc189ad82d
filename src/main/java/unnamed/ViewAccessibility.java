package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Accessibility flags of a view that the platform has only from some API level: below it they
 * are kept as view tags (AccessibilityHeadingProperty is the heading flag, API 28).
 */
public final class ViewAccessibility {
    public static final PlatformAccess platformAccess = new PlatformAccess();

    private ViewAccessibility() {
    }

    /** The platform's own accessors of the flags (API 28). */
    public static final class PlatformAccess {
        public Boolean isAccessibilityHeading(View view) {
            return view.isAccessibilityHeading();
        }

        public void setAccessibilityHeading(View view, Boolean heading) {
            view.setAccessibilityHeading(heading);
        }
    }

    /**
     * One flag: read and written through the platform from minSdk on, else kept under tagKey.
     */
    public abstract static class TagProperty {
        public final int tagKey;
        public final Class<?> type;
        public final int contentChangeType;
        public final int minSdk;

        public TagProperty(int tagKey, Class<?> type, int contentChangeType, int minSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.minSdk = minSdk;
        }

        public abstract Object getValue(View view);

        public abstract void setValue(View view, Object value);

        public boolean shouldUpdate(Object oldValue, Object newValue) {
            return !java.util.Objects.equals(oldValue, newValue);
        }

        /** Null counts as false. Static: callers may reach it through a null TagProperty expression. */
        public static boolean booleansEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }

        public final Object get(View view) {
            if (Build.VERSION.SDK_INT >= minSdk) {
                return getValue(view);
            }
            Object value = view.getTag(tagKey);
            return type.isInstance(value) ? value : null;
        }

        public final void set(View view, Object value) {
            if (Build.VERSION.SDK_INT >= minSdk) {
                setValue(view, value);
            } else if (shouldUpdate(get(view), value)) {
                view.setTag(tagKey, value);
            }
        }
    }
}
