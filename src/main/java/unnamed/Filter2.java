/*
 * Single-method check returning a boolean for one value of type T.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"UnknownNullness"})
public interface Filter2<T> {
    boolean test(T t);
}
