package unnamed;

import android.view.View;

/** The tester page's checkout booking button; nothing tells what it triggers, so it does nothing. */
public final class CheckoutBookingListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
