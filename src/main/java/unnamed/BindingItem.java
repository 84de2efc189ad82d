package unnamed;

import android.view.View;

/** A bound row's action: run on the clicked view (MultiCallback3.bindClick, ClickDispatcher3 kind 0). */
public interface BindingItem {
    void perform(View view);
}
