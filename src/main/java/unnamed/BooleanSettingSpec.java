/*
 * Constraint adapter for work that requires battery not low: only specs with that requirement
 * apply, and a tracked Boolean of false counts as constrained.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public final class BooleanSettingSpec extends BaseFilterAdapter {
    @Override
    public final boolean hasConstraint(WorkSpec input) {
        return input.constraints.requiresBatteryNotLow();
    }

    @Override
    public final boolean isConstrained(Object element) {
        // A null element throws NullPointerException on unboxing.
        boolean value = (Boolean)element;
        return !value;
    }

    public BooleanSettingSpec(Context context, ServiceConfig serviceConfig) {
        super((ServiceNotifier) SharedServices.getInstance(context, serviceConfig).secondary);
    }
}
