// Stand-in for the app maker's ad SDK: a button that mutes and unmutes an ad's video, telling its listener.
package com.opera.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VolumeMutableButton extends ImageButton {
    public interface MuteListener {
        void onMuteChanged(boolean muted);
    }

    private MuteListener listener;
    private boolean muted;

    public VolumeMutableButton(Context context) {
        this(context, null);
    }

    public VolumeMutableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            muted = !muted;
            setSelected(muted);
            if (listener != null) listener.onMuteChanged(muted);
        });
    }

    public void setMuteListener(MuteListener muteListener) {
        listener = muteListener;
    }
}
