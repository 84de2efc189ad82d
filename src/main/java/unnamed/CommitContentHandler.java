package unnamed;

import android.os.Bundle;

/** Handles content an input method commits (ContentCommitConnection); true when it took the content. */
public interface CommitContentHandler {
    boolean onCommitContent(InputContent content, int flags, Bundle opts);
}
