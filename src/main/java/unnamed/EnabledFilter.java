/*
 * Filters work that requires charging against the shared services' primary source, reporting it
 * constrained while that source's boolean state is false.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public final class EnabledFilter extends BaseFilterAdapter {
    @Override
    public final boolean isConstrained(Object obj) {
        // obj must be a non-null Boolean.
        return !((Boolean) obj).booleanValue();
    }

    public EnabledFilter(Context context, ServiceConfig serviceConfig) {
        super((BaseFilter) SharedServices.getInstance(context, serviceConfig).primary);
    }

    @Override
    public final boolean hasConstraint(WorkSpec input) {
        // Applies only to work that requires charging.
        return input.constraints.requiresCharging();
    }
}
