package unnamed;

import android.view.View;

import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.feed.ContinueOnBookingCarousel;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Clicks on a feed card row's controls. kind 0: the hotel carousel's menu button opens the
 * carousel's options menu at the button (target the hotel list adapter, then the UI request
 * coordinator whose sheet queue shows the hide sheet, then the booking manager).
 */
public final class RowClickAction implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public RowClickAction(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ContinueOnBookingCarousel.HotelListAdapter adapter = (ContinueOnBookingCarousel.HotelListAdapter) target;
                UiRequestCoordinator coordinator = (UiRequestCoordinator) first;
                new ContinueOnBookingCarousel.HotelMenuListener(adapter, coordinator.popupQueue,
                        (ContinueOnBookingManager) second).showMenuIfHidden(view);
                return;
            }
            default:
                throw new IllegalStateException("Unknown row click kind " + kind);
        }
    }
}
