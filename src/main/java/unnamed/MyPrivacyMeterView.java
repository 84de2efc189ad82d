package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The privacy monitor's meter; it is redrawn when its state changes. */
public final class MyPrivacyMeterView extends View {
    public MeterViewState state = MeterViewState.CLOSED;

    public MyPrivacyMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setState(MeterViewState state) {
        this.state = state;
        invalidate();
    }
}
