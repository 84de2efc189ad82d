package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A factory of the settings fragments and view models of the classes it handles; each answers
 * null for a class it does not handle.
 */
public interface FragmentFactoryBase extends FragmentProvider {
    /** A new view model of cls, or null when this factory does not build it. */
    default ViewModel createViewModel(Class<? extends ViewModel> cls) {
        return create(cls);
    }

    /** createViewModel under the name ContentCarouselViewModelFactory overrides; null by default. */
    default ViewModel create(Class<? extends ViewModel> cls) {
        return null;
    }
}
