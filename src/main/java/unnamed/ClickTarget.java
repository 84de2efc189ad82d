package unnamed;

import android.content.Context;

/** What a click is handed on to, with the context it happened in (AppTask kind 8, CallbackBinder). */
public interface ClickTarget {
    void onClicked(Context context);
}
