package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Small helpers shared by views and lists. */
public final class MiscUtils {
    /** A point to compute into on the UI thread, so that drawing makes no garbage. */
    public static final PointF tempPoint = new PointF();

    private MiscUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** color with its alpha multiplied by factor. */
    public static int scaleAlpha(float factor, int color) {
        int alpha = Math.round(((color >>> 24) & 0xff) * factor);
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static <T extends View> T findView(View root, int id) {
        return root.findViewById(id);
    }

    /** Sets the int field name of target, if it has one. */
    public static void setIntField(Object target, String name, int value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.setInt(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }

    public static <T, R> List<R> map(Iterable<? extends T> items, Function1<? super T, ? extends R> function) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(function.invoke(item));
        }
        return result;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
