package unnamed;

import android.text.Editable;

import com.opera.android.flow.MyFlowFragment;
import com.opera.api.Callback;

/**
 * Hears whether a message typed in My Flow was sent (ViewClickHandler kind 6, as kind 4): once it
 * is, the typed text is cleared from the field; a message that was not sent stays there to be
 * sent again.
 */
public final class UploadMessageCallback implements Callback<Boolean> {
    public final MyFlowFragment fragment;
    public final int kind;
    public final Editable message;

    public UploadMessageCallback(MyFlowFragment fragment, int kind, Editable message) {
        this.fragment = fragment;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void onResult2(Boolean sent) {
        if (kind == 4 && Boolean.TRUE.equals(sent)) {
            message.clear();
        }
    }
}
