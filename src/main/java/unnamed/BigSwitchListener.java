/*
 * Wraps one target object and serves two callbacks that cast it as each needs: a picked city saves
 * the news category selection and then stores the city in the news settings, and a switch-state
 * request returns the button's off thumb position.
 */
package unnamed;

import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.CityPickerBinder;
import com.opera.android.settings.NewsSettingsFragment;

public final class BigSwitchListener implements SwitchStateSource, CityPickerBinder.CitySelectionListener {
    public final Object target;

    public BigSwitchListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onCityPicked(CityEntry city) {
        NewsSettingsFragment newsSettingsFragment = (NewsSettingsFragment) this.target;
        int i = NewsSettingsFragment.NO_FLAGS;
        newsSettingsFragment.saveCategorySelection();
        AppServices.getNews().getSettings().selectedCity.setValue(city);
    }

    @Override
    public final Object getSwitchState(kotlin.coroutines.Continuation request) {
        return ((BigSwitchButton) this.target).offThumbPosition;
    }
}
