package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.CheckBox;

/**
 * Makes a whole feedback-reason row a tap target for the check box inside it.
 */
public final class CheckboxClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View row) {
        ((CheckBox) row.findViewById(R.id.check_box)).toggle();
    }
}
