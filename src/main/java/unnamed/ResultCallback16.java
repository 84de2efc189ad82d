package unnamed;

import com.opera.android.settings.CityListAdapter;
import com.opera.api.Callback;

import java.util.List;

/**
 * A (target, kind, argument) callback. Kind 4: the city picker's search result (the found or the
 * local cities) becomes the adapter's full list, filtered again by the query (the argument).
 */
public final class ResultCallback16 implements Callback {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ResultCallback16(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void onResult2(Object result) {
        if (kind == 4) {
            CityListAdapter adapter = ((SearchQueryListener) target).settingsSearch.adapter;
            adapter.allCities = (List<CityEntry>) result;
            adapter.getFilter().filter((String) argument);
        }
    }
}
