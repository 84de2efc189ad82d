package com.opera.android.suggested_sites;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.SiteIcon;
import unnamed.SiteIcons;

/** Fetches suggested sites' icons. */
public final class IconFetcher {
    private IconFetcher() {
    }

    /**
     * One fetch of a set of icons: each icon is loaded into its drawable; when all have loaded or
     * the time limit (ms) has passed, whichever comes first, done runs once. A cancelled batch
     * runs nothing.
     */
    public static final class Batch {
        public final Context context;
        public final List<SiteIcon> icons;
        public final Runnable done;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public int pending;
        public boolean finished;

        public Batch(Context context, Collection<SiteIcon> icons, long timeoutMs, Runnable done) {
            this.context = context;
            this.icons = new ArrayList<>(icons);
            this.done = done;
            this.pending = this.icons.size();
            int size = context.getResources().getDimensionPixelSize(R.dimen.favorite_grid_icon_size);
            for (SiteIcon icon : this.icons) {
                SiteIcons.loadIconInto(context, size, icon.url, icon.url, drawable -> {
                    icon.drawable = drawable;
                    if (--pending <= 0) {
                        finish();
                    }
                });
            }
            if (pending <= 0) {
                finish();
            } else {
                handler.postDelayed(this::finish, timeoutMs);
            }
        }

        public final void cancel() {
            finished = true;
            handler.removeCallbacksAndMessages(null);
        }

        private void finish() {
            if (finished) {
                return;
            }
            finished = true;
            handler.removeCallbacksAndMessages(null);
            done.run();
        }
    }
}
