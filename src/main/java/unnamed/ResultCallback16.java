package unnamed;

import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.settings.CityListAdapter;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A (target, kind, argument) callback. Kind 1: the backup's saved cards (TaskRunner4 kind 10; the
 * argument is the autofill manager) become its entries, one per card - name the card's guid, value
 * what the manager gives for the card, as a restore gives back (SwitchCallback4 kind 2) - handed to
 * the backup thread waiting on the list. Kind 4: the city picker's search result (the found or the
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
        if (kind == 1) {
            SyncedList cards = (SyncedList) target;
            ArrayList<NamedValue> entries = new ArrayList<>();
            for (CreditCard card : (List<CreditCard>) result) {
                entries.add(new NamedValue(card.getGuid(), ((AutofillManager) argument).getCardGuidString(card)));
            }
            synchronized (cards.lock) {
                cards.items = entries;
                cards.lock.notifyAll();
            }
        } else if (kind == 4) {
            CityListAdapter adapter = ((SearchQueryListener) target).settingsSearch.adapter;
            adapter.allCities = (List<CityEntry>) result;
            adapter.getFilter().filter((String) argument);
        }
    }
}
