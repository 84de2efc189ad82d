/*
 * Adds a suppressed exception with Throwable.addSuppressed when the Android SDK level is unknown
 * or at least 19, and otherwise defers to the base helper.
 */
package unnamed;

public class SuppressionStrategy extends SuppressionHelper {
    @Override
    public final void addSuppressed(Throwable th, Throwable exception) {
        Integer num;
        boolean addSuppressed;
        Integer num2 = SdkVersion.sdkInt;
        if (num2 != null) {
            num = num2;
        } else {
            num = null;
        }
        // SDK 18 goes to super; on a plain JVM the reflective lookup fails, sdkInt is null, and
        // the platform method is used.
        if (num == null || num.intValue() >= 19) {
            addSuppressed = true;
        } else {
            addSuppressed = false;
        }
        if (addSuppressed) {
            th.addSuppressed(exception);
        } else {
            super.addSuppressed(th, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                // Reflection lets this class load where android.os.Build is absent; any failure or
                // non-positive value leaves sdkInt null.
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    value = (Integer) field;
                } else {
                    value = null;
                }
            } catch (Throwable th) {
                value = null;
            }
            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }
    }
}
