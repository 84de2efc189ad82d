package com.opera.android.downloads;

import android.view.View;

/** Hides the sheet's download icon once its flying copy has taken off. */
public final class IconViewTask implements Runnable {
    public final View iconView;

    public IconViewTask(View iconView) {
        this.iconView = iconView;
    }

    @Override
    public void run() {
        iconView.setVisibility(View.INVISIBLE);
    }
}
