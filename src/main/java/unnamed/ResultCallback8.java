package unnamed;

import com.opera.android.ui.BaseUiRequest;

/**
 * The UI request behind the share chooser: the chosen target is put in result before the request
 * is finished (USER_INTERACTION), or the request finishes CANCELLED with no result.
 */
public abstract class ResultCallback8 extends BaseUiRequest {
    /** The chosen share target, or null while none was picked. */
    public String result;
}
