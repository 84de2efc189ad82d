/*
 * Supplies a value chosen by kind: 0 returns AppServices.getHelper(), and any other kind returns a
 * new CityPickerBinder on each call.
 */
package unnamed;

import com.opera.android.settings.CityPickerBinder;

public final class ProviderSupplier implements Provider4 {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AppServices.getHelper();
            default:
                return new CityPickerBinder();
        }
    }
}
