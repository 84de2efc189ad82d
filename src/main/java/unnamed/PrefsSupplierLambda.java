/*
 * Supplies the general preferences object looked up from the owning factory's context each time it
 * is invoked with no arguments.
 */
package unnamed;

import com.opera.android.GeneralPrefs;

public final class PrefsSupplierLambda extends LambdaBase implements Producer {
    public final ContentCarouselViewModelFactory owner;

    public PrefsSupplierLambda(ContentCarouselViewModelFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return GeneralPrefs.getInstance(this.owner.context);
    }
}
