package unnamed;

import android.view.View;

import com.opera.android.flow.MyFlowFragment;

/** Kind 1: the flow's message field switches between its focused and its plain background. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final MyFlowFragment fragment;
    public final int kind;

    public FocusChangeHandler(MyFlowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MyFlowFragment.updateFocusBackground(view);
    }
}
