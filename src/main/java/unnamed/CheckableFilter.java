/*
 * Predicate for filtering views: invoke answers Boolean true exactly when its argument is a
 * StylingImageCheckable, and the shared INSTANCE serves every caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.opera.android.custom_views.StylingImageCheckable;

public final class CheckableFilter extends LambdaBase implements Function1 {

    public static final CheckableFilter INSTANCE = new CheckableFilter();

    public CheckableFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof StylingImageCheckable);
    }
}
