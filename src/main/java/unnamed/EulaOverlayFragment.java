package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.FullscreenWebActivity;

/**
 * The onboarding's EULA screen shown over the current one: the agreement's caption, a link that
 * opens it, and a button that accepts it. Accepting is the onboarding activity's start-screen
 * action (PlaybackController.pause), which stores the acceptance and moves on.
 */
public final class EulaOverlayFragment extends OverlayFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView caption = new TextView(inflater.getContext());
        caption.setText(R.string.settings_eula_caption);
        caption.setOnClickListener(v -> FullscreenWebActivity.startWithTitleId(v.getContext(),
                "https://www.vendor.example/eula/mobile", R.string.settings_eula_caption, false));
        root.addView(caption);
        Button accept = new Button(inflater.getContext());
        accept.setId(R.id.accept_button);
        accept.setText(R.string.continue_button);
        accept.setOnClickListener(v -> ((PlaybackController) requireActivity()).pause());
        root.addView(accept);
        return root;
    }
}
