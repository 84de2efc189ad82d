package unnamed;

import com.opera.android.StartupTask;
import com.opera.android.autofill.CreditCard;
import com.opera.api.Callback;

import java.util.List;

/** Receives the stored credit cards for StartupTask: keeps their count and tells its listeners. */
public final class CardsCallback implements Callback<List<CreditCard>> {
    public final StartupTask task;

    /** kind: StartupTask makes only kind 0, the card count. */
    public CardsCallback(StartupTask task, int kind) {
        this.task = task;
    }

    @Override
    public void onResult2(List<CreditCard> cards) {
        task.cardCount = cards.size();
        task.notifyObservers();
    }
}
