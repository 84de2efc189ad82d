package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;

/**
 * Row clicks of the tracker blocking settings, by kind: 5 the tracker blocking screen's big switch
 * turns blocking over (the screen refreshes itself when the setting changes), 15 the security
 * settings' tracker blocking row opens that screen.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final View view;

    public SwitchClickListener(Object target, int kind) {
        this(target, kind, null);
    }

    public SwitchClickListener(Object target, int kind, View view) {
        this.target = target;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        if (kind == 5) {
            TrackerBlockingFragment fragment = (TrackerBlockingFragment) target;
            boolean on = fragment.settingsManager.getBooleanPref("tracker_blocker");
            fragment.settingsManager.setIntSetting(on ? 0 : 1, "tracker_blocker");
            return;
        }
        FragmentRequest.forClass(TrackerBlockingFragment.class).showOn(clicked.getContext());
    }
}
