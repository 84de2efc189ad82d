/*
 * When run, makes the flow screen's scroll-to-bottom button invisible, unless keepVisible is true
 * or the button is null. INVISIBLE keeps the button's layout space.
 */
package unnamed;

import android.view.View;

public final class ViewHideRunnable implements Runnable
{
    public final com.opera.android.flow.MyFlowFragment flowScreen;
    public final boolean keepVisible;

    public ViewHideRunnable(com.opera.android.flow.MyFlowFragment flowScreen, boolean keepVisible)
    {
        this.flowScreen = flowScreen;
        this.keepVisible = keepVisible;
    }

    @Override
    public final void run()
    {
        View button = flowScreen.scrollToBottomButton;
        if (button != null && !keepVisible) {
            button.setVisibility(View.INVISIBLE);
        }
    }
}
