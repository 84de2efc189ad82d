package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.opera.android.flow.MyFlowFragment;

public final class EditorEnterListener implements TextView.OnEditorActionListener {
    public final MyFlowFragment owner;

    public EditorEnterListener(MyFlowFragment myFlowFragment) {
        this.owner = myFlowFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        MyFlowFragment myFlowFragment = this.owner;
        boolean enabled = myFlowFragment.sendButton.isEnabled();
        boolean handled = false;
        if (enabled && (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && NotificationBuilder2.hasMetaState(0, keyEvent)))) {
            myFlowFragment.sendButton.performClick();
            handled = true;
        }
        return handled;
    }
}
