package unnamed;

import android.content.Context;

public final class BooleanSettingSpec extends BaseFilterAdapter {
    @Override
    public final boolean extractValue(FilterInput input) {
        return input.settings.enabled;
    }

    @Override
    public final boolean isInactive(Object element) {
        boolean value = (Boolean)element;
        return !value;
    }

    public BooleanSettingSpec(Context context, ServiceConfig serviceConfig) {
        // Backed by the secondary storage of the shared services instance.
        super((PersistentStorageContract) SharedServices.getInstance(context, serviceConfig).secondary);
    }
}
