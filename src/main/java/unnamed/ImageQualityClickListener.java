package unnamed;

import android.view.View;

import com.opera.android.settings.OptionPickerFragment;
import com.opera.android.settings.StatusButton;

/**
 * The data savings screen's image quality row: a click opens the single-choice picker of the
 * "image_mode" setting, titled with the row's caption. The picker stores the choice, and the
 * screen's setting listener shows it on the row.
 */
public final class ImageQualityClickListener implements View.OnClickListener {
    public final DataSavingsFragment fragment;
    public final StatusButton button;

    public ImageQualityClickListener(DataSavingsFragment fragment, StatusButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        DialogQueues.get(view.getContext())
                .enqueue(OptionPickerFragment.newInstance("image_mode", button.getCaptionText()));
    }
}
