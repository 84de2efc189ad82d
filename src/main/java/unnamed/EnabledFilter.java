package unnamed;

import android.content.Context;

public final class EnabledFilter extends BaseFilterAdapter {
    @Override
    public final boolean rejects(Object obj) {
        // Rejects false. obj must be a non-null Boolean.
        return !((Boolean) obj).booleanValue();
    }

    public EnabledFilter(Context context, ServiceConfig serviceConfig) {
        super((BaseFilter) SharedServices.getInstance(context, serviceConfig).primary);
    }

    @Override
    public final boolean isEnabledFor(FilterInput input) {
        // Applies only when the input settings are enabled.
        return input.settings.enabled;
    }
}
