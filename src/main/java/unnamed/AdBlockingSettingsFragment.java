package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

/** The ad blocking settings screen: its banner blocker switch writes "banner_blocker" (SwitchCheckListener kind 1). */
public final class AdBlockingSettingsFragment extends Fragment {
    public SettingsManager settings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settings = OperaApplication.fromContext(context).getSettingsManager();
    }
}
