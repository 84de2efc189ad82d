package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/** The AppMeasurement component that checks event names and parameters before they are logged. */
public final class EventParamValidator {

    /** Told of a rejected event or parameter: the error event and its parameters. */
    public interface ErrorCallback {
        void onError(String appId, String name, Bundle params);
    }

    /** Bundles, lists and parcelable arrays are not allowed as default parameter values. */
    public static boolean isUnsupportedType(Object value) {
        return value instanceof Parcelable[] || value instanceof ArrayList || value instanceof Bundle;
    }

    /** Names starting with "_" belong to the measurement service. */
    public static boolean isReservedName(String name) {
        return !TextUtils.isEmpty(name) && name.startsWith("_");
    }

    /** Numbers and booleans pass; text passes up to maxLength code points; other values fail. */
    public final boolean isValidParam(String kind, String name, int maxLength, Object value) {
        if (value == null || value instanceof Long || value instanceof Float || value instanceof Integer || value instanceof Byte
                || value instanceof Short || value instanceof Boolean || value instanceof Double) {
            return true;
        }
        if (value instanceof String || value instanceof Character || value instanceof CharSequence) {
            String text = String.valueOf(value);
            return text.codePointCount(0, text.length()) <= maxLength;
        }
        return false;
    }

    /** Puts a Long, String or Double value under name; other values are not put. */
    public final void putValue(Bundle bundle, String name, Object value) {
        if (bundle == null) {
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(name, String.valueOf(value));
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        }
    }

    /**
     * Reports an error as an "_err" event to callback: the error code, the offending name ("_ev")
     * and the value's length ("_el") when given.
     */
    public static void report(ErrorCallback callback, String appId, int code, String name, String value, int length) {
        Bundle params = new Bundle();
        params.putLong("_err", code);
        if (!TextUtils.isEmpty(name)) {
            params.putString("_ev", name);
        }
        if (length != 0) {
            params.putLong("_el", length);
        }
        if (callback != null) {
            callback.onError(appId, "_err", params);
        }
    }
}
