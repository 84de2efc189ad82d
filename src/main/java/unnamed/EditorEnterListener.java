package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.opera.android.flow.MyFlowFragment;

public final class EditorEnterListener implements TextView.OnEditorActionListener {
    public final MyFlowFragment owner;

    public EditorEnterListener(MyFlowFragment myFlowFragment) {
        this.owner = myFlowFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        MyFlowFragment myFlowFragment = this.owner;
        boolean enabled = myFlowFragment.sendButton.isEnabled();
        boolean z = false;
        if (enabled && (i == 6 || (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66 && NotificationBuilder2.hasMetaState(0, keyEvent)))) {
            myFlowFragment.sendButton.performClick();
            z = true;
        }
        return z;
    }
}
