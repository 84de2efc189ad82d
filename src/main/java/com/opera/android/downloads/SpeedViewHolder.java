/*
 * Binds the download speed header row: it writes the rate into two text views, writes the time
 * left, and shows or fades out the speedometer. bindSpeed builds the texts from a SpeedState and
 * then calls setSpeedVisible. That method changes visibility only on a real state change, and
 * hides with a fade animation.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.BestHorizontalFitLayout;
import com.opera.android.custom_views.StylingTextView;

import unnamed.DispatchRunnable4;
import unnamed.StringUtils;

public final class SpeedViewHolder extends RecyclerView.ViewHolder {
    public final TextView sectionTitle;
    public final BestHorizontalFitLayout speedometer;
    public final StylingTextView downloadSpeed;
    public final StylingTextView downloadSpeed2;
    public final StylingTextView remainingTimeText;

    public SpeedViewHolder(View itemView) {
        super(itemView);
        sectionTitle = itemView.findViewById(R.id.list_section_title);
        speedometer = itemView.findViewById(R.id.speedometer_container);
        downloadSpeed = itemView.findViewById(R.id.download_speed_1);
        downloadSpeed2 = itemView.findViewById(R.id.download_speed_2);
        remainingTimeText = itemView.findViewById(R.id.download_remaining_time);
    }

    /**
     * A null or inactive state skips the text updates and only hides the speedometer.
     */
    public final void bindSpeed(DownloadsFragment.SpeedState speed) {
        boolean shown = false;
        if (speed != null && speed.active) {
            String speedText = "";
            // A zero rate leaves the rate text empty instead of formatting a zero rate.
            if (speed.speed > 0) {
                Context context = speedometer.getContext();
                Resources res = context.getResources();
                speedText = res.getString(R.string.downloads_rate,
                    StringUtils.formatBytesPerSecond(context, speed.speed));
            }
            downloadSpeed.setText(speedText);
            // Both speed views get the same text, so either one can be the view that is shown.
            downloadSpeed2.setText(speedText);

            String remaining = "";
            if (speed.remainingTime > 0) {
                remaining =
                    DownloadUtils.formatTimeLeft(speedometer.getContext(), speed.remainingTime, true).toString();
            }
            remainingTimeText.setText(remaining);

            // The speedometer shows only when both the rate and the time left are non-empty. For
            // example, speed 1000 with remaining time 0 stays hidden.
            shown = !speedText.isEmpty() && !remaining.isEmpty();
        }

        setSpeedVisible(speed, shown);
    }

    /**
     * Acts only from INVISIBLE to VISIBLE, or from VISIBLE to a fade. A GONE speedometer is left
     * as it is, and so is a call that asks for the current state again.
     */
    public final void setSpeedVisible(DownloadsFragment.SpeedState speed, boolean visible) {
        int oldVisibility = speedometer.getVisibility();
        boolean newVisibility = visible && speed != null && speed.active;
        if (newVisibility && oldVisibility == View.INVISIBLE) {
            speedometer.setVisibility(View.VISIBLE);
        } else if (!newVisibility && oldVisibility == View.VISIBLE) {
            // Fades alpha to 0 over 250 ms and then runs the end action. The visibility flag
            // itself is not changed by this call.
            ViewPropertyAnimator animator = speedometer.animate().alpha(0).setDuration(250);
            animator.withEndAction(new DispatchRunnable4(this, 21));
            animator.start();
        }
    }
}
