package unnamed;

import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.continue_on_booking.DataChangeListener;

/** When the stored booking offers change, loads them again and shows or hides the offer. */
public final class EventObserver implements DataChangeListener {
    public final ContinueOnBookingManager manager;

    public EventObserver(ContinueOnBookingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDataChanged() {
        manager.requestOffers(() -> ContinueOnBookingManager.updateVisibility(manager));
    }
}
