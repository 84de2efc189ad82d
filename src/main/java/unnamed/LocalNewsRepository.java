package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.opera.android.news.NewsFacade;
import com.opera.api.Callback;

/**
 * The local news suggestion card's source (LocalNewsSuggestionAspect): the country of the city the
 * news settings picked last (NewsFacade.Settings.selectedCity), whose flag the card shows. It
 * follows the picked city from creation until the aspect removes countryObserver; the single
 * listener (the most recently bound card holder) hears each new country code.
 */
public final class LocalNewsRepository {
    public final NewsFacade newsFacade;
    public final AppFeatures settings;
    /** The country code of the picked city; empty while none is picked. */
    public String countryCode = "";
    public Callback<String> listener;
    /** A pending request of the repository; dropped (set to null) when the aspect is destroyed. */
    public Cancelable request;
    public final LiveData<CityEntry> countrySource;
    public final Observer<CityEntry> countryObserver = new Observer<CityEntry>() {
        @Override
        public void onChanged(CityEntry city) {
            countryCode = city != null ? city.countryCode : "";
            Callback<String> current = listener;
            if (current != null) {
                current.onResult2(countryCode);
            }
        }
    };

    public LocalNewsRepository(NewsFacade newsFacade, AppFeatures settings) {
        this.newsFacade = newsFacade;
        this.settings = settings;
        this.countrySource = newsFacade.getSettings().selectedCity;
        countrySource.observeForever(countryObserver);
    }
}
