package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One hint over a feed page: its host (controller) shows and hides it, the subclass makes its
 * view, and a click on the hint takes it away and runs the hint's action.
 */
public abstract class HintPresenter implements View.OnClickListener {
    public final Context context;
    public final HintHost controller;
    public final ViewUtils.Callback2 action;
    public final FeedHintType type;

    public HintPresenter(Context context, HintHost controller, ViewUtils.Callback2 action, FeedHintType type) {
        this.context = context;
        this.controller = controller;
        this.action = action;
        this.type = type;
    }

    /** The hint's view, made inside the host's frame. */
    public abstract View createHintView(FrameLayout parentView);

    @Override
    public void onClick(View view) {
        controller.hide(this);
        if (action != null) {
            action.onReady();
        }
    }
}
