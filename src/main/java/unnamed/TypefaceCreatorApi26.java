/*
 * Creates a Typeface from one font family through Typeface's hidden static
 * createFromFamiliesWithDefault, which is found by reflection and made accessible.
 * findCreateMethod builds a one-element array of the family class to get the array type the method
 * takes. createTypeface wraps the family in such an array and invokes the method.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreatorApi26 extends BaseTypefaceCreator {
   @Override
   public final Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
      Object families = Array.newInstance(familyClass, 1);
      Class familiesClass = families.getClass();
      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{familiesClass, String.class, int.class, int.class});
      method.setAccessible(true);
      return method;
   }

   @Override
   public final Typeface createTypeface(Object family) {
      try {
         Object families = Array.newInstance(fontFamilyClass, 1);
         Array.set(families, 0, family);
         // The receiver is null because the method is static. It gets the fallback name
         // "sans-serif" and two int arguments of -1, and reflection failures are rethrown as
         // RuntimeException.
         family = createFromFamiliesWithDefault.invoke((Object)null, new Object[]{families, "sans-serif", -1, -1});
         return (Typeface)family;
      } catch (IllegalAccessException | InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }
}
