package unnamed;

import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Makes typefaces from the platform's hidden font family class, found by reflection once. When the
 * class or its factory method is not there, both stay null.
 */
public abstract class BaseTypefaceCreator {
    private static final String TAG = "TypefaceCreator";

    public final Class<?> fontFamilyClass;
    public final Method createFromFamiliesWithDefault;

    public BaseTypefaceCreator() {
        Class<?> familyClass;
        Method createMethod;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            createMethod = findCreateMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e(TAG, "Unable to collect necessary methods for class " + e.getClass().getName(), e);
            familyClass = null;
            createMethod = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesWithDefault = createMethod;
    }

    /** The static method that makes a typeface from an array of font families. */
    public abstract Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException;

    /** A typeface from one font family. */
    public abstract Typeface createTypeface(Object family);
}
