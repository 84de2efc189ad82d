package unnamed;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Reads the listeners a view holds; the platform has no getter for them.
 */
public final class ViewListenerUtil {
    private ViewListenerUtil() {
    }

    /** The view's touch listener, or null when it has none or it cannot be read. */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnTouchListener");
            listenerField.setAccessible(true);
            return (View.OnTouchListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
