package unnamed;

import android.view.View;

import com.opera.android.settings.CityPickerFragment;

/** The city picker's search field: its focus is shown on the search bar. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final CityPickerFragment fragment;

    public SearchFocusListener(CityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        fragment.setSearchFocused(hasFocus);
    }
}
