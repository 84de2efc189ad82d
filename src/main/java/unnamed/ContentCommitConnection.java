/*
 * Wraps an input connection so that committed content from an input method goes to a
 * CommitContentHandler first. The handler gets the content wrapped in InputContent, and the
 * wrapped connection gets it only when the handler returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentHandler listener;

    public ContentCommitConnection(final InputConnection inputConnection, final CommitContentHandler listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(final InputContentInfo contentInfo, final int flags, final Bundle opts) {
        InputContent content;
        if (contentInfo == null) {
           content = null;
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            content = new InputContent(new InputContent.Platform(contentInfo));
        } else {
            content = null;
        }
        return this.listener.onCommitContent(content, flags, opts) || super.commitContent(contentInfo, flags, opts);
    }
}
