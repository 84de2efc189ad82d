/*
 * Shows one download in a list row: the file icon or a playing-media spinner, the filename, a
 * status line, a progress bar, an error icon, a finish timestamp and the action and menu buttons.
 * Each bind call reads the media player first; if this download is the item playing, the row shows
 * playback time, and otherwise it shows the download's own state. The state field tracks which
 * progress look is applied, so colors are changed only when that state changes. Outside
 * right-to-left layouts a ProgressAnimator eases the shown byte count and redraws through
 * updateProgress, and unbind stops that loop and removes the listener and the pending task.
 */
package com.opera.android.downloads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.media.MediaSource;
import com.opera.android.media.TimeFormatting.TimeFormatter;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.utilities.MainThread;

import java.util.Date;
import java.util.regex.Pattern;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ArrayUtils;
import unnamed.ContextDrawables;
import unnamed.DownloadProgressStyle;
import unnamed.EnumOrdinals;
import unnamed.LayoutDirectionUtil;
import unnamed.ClickHelper;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import unnamed.MediaType;
import unnamed.RtlGravityDrawable;
import unnamed.RunnableTask;
import unnamed.SelectableViewHolder;
import unnamed.SelectionController;
import unnamed.SpinnerDrawable;
import unnamed.StringUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeAttributes2;
import unnamed.ThemeColors;
import unnamed.ViewUtils;

public final class DownloadViewHolder extends SelectableViewHolder {
    public static final int STATE_NONE = 0;
    public final ActionButtonState actionState;
    public final StylingImageButton actionButton;
    public final View bulletView;

    public DownloadItem2 download;
    public final TextView filenameView;
    public int lastMode;
    public final View menuButton;
    public final com.opera.android.media.MediaSession2.PlaybackContext mediaHolder;
    public final StylingImageView errorIcon;

    // Null for right-to-left layouts, where progress is shown without animation.
    public final ProgressAnimator progressAnimator;
    public final DownloadProgressStyle progressDrawable;
    public final ProgressBar progressBar;
    public final PendingTask pendingTask;
    public final SpinnerDrawable spinnerDrawable;
    /**
     * Zero until the first bind; bind then sets 1, 2 or 3 depending on the download's state, and
     * updateProgressColor reads it.
     */
    public int state;
    public final StatusTextUpdater statusTextUpdater;
    public final DownloadItemListener listener = new DownloadItemListener();
    public final TimeFormatter timeFormatter = new TimeFormatter();
    public final TextView timestampView;

    /**
     * The action button is shown only when selection mode allows it (visible) and mode is nonzero
     * with an ordinal of 0 or 1; in every other case it is GONE, so it takes no layout space.
     */
    public final class ActionButtonState {
        public boolean visible;
        public int mode;

        public final void updateVisibility() {
            boolean show;
            if (this.visible) {
                if (mode != 0) {
                    int ordinal = EnumOrdinals.ordinalOf(mode);
                    show = ordinal == 0 || ordinal == 1;
                } else {
                    show = false;
                }
                if (show) {
                    actionButton.setVisibility(View.VISIBLE);
                    return;
                }
            }
            actionButton.setVisibility(View.GONE);
        }
    }

    public final class DownloadItemListener implements DownloadItem2.DownloadListener {
        @Override
        public final void onStatusChanged(DownloadItem2 download) {
        }

        /**
         * With an animator present, redraws come from the animator's frame updates instead, so
         * progress events are ignored here.
         */
        @Override
        public final void onProgressChanged(DownloadItem2 download) {
            if (progressAnimator == null) {
                updateProgress(download);
            }
        }

        @Override
        public final void onPaused(DownloadItem2 download) {
        }

        @Override
        public final void onErrorChanged(DownloadItem2 download) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            errorIcon.setVisibility(download.failed ? 0 : 8);
        }

        @Override
        public final void onRemoved(DownloadItem2 download) {
            // Stops the delayed task that bind posts during playback, so it cannot run after the
            // item is gone.
            MainThread.removeCallbacks(pendingTask.hideTask);
        }
    }

    /**
     * Holds the status TextView and a failed flag that picks its color: the failed color list when
     * set, the theme's secondary text colors otherwise.
     */
    public static final class StatusTextUpdater implements ViewThemeModifier.ThemeListener {
        public boolean failed;
        public final TextView textView;

        public StatusTextUpdater(TextView textView) {
            this.textView = textView;
        }

        /**
         * Call before setText, since setText applies the color only when the text itself changes.
         */
        public final void setStyle(boolean failed) {
            this.failed = failed;
        }

        // Only touches the view (and its color) when the text actually changes.
        public final void setText(CharSequence text) {
            String value = text.toString();
            if (!value.contentEquals(textView.getText())) {
                textView.setText(text);
                Context context = textView.getContext();
                textView.setTextColor(failed ? ContextDrawables.getColorStateList(context, R.color.download_failed_text_color) : ThemeColors.getTextSecondaryColors(context));
            }
        }

        /**
         * Runs when the theme is applied to the view and sets the color from the current failed
         * flag, even if the text did not change.
         */
        @Override
        public final void onThemeApplied(View view) {
            TextView textView = this.textView;
            Context context = textView.getContext();
            textView.setTextColor(failed ? ContextDrawables.getColorStateList(context, R.color.download_failed_text_color) : ThemeColors.getTextSecondaryColors(context));
        }
    }

    /**
     * Keeps the task posted during playback together with a reference to its holder, so it can be
     * removed with MainThread.removeCallbacks.
     */
    public final class PendingTask {
        public final DownloadViewHolder holder = DownloadViewHolder.this;
        public final RunnableTask hideTask = new RunnableTask(this, 15);
    }

    /**
     * The animator runs from 0 to 1 over 10 seconds and is used only as a per-frame tick; its
     * value is never read. When it ends, a post restarts it as long as the download is still
     * active.
     */
    public final class ProgressAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        public long lastFrameTime;
        /**
         * Eased byte count shown while a download is active; zero means no value yet, so the next
         * frame jumps straight to the real count.
         */
        public double progress;
        public final UpdatePoster updatePoster = new UpdatePoster();

        /**
         * The posted flag makes sure at most one of these runnables is queued on the item view at
         * a time.
         */
        public final class UpdatePoster implements Runnable {
            public boolean posted;

            @Override
            public final void run() {
                posted = false;
                syncAnimation();
            }
        }

        public ProgressAnimator() {
            this.animator.addUpdateListener(this);
            this.animator.addListener(this);
            this.animator.setDuration(10000L);
        }

        /**
         * Call after the download changes. With no download or an inactive one, it cancels the
         * animator and resets progress to zero; otherwise it starts the animator if it is not
         * running.
         */
        public final void syncAnimation() {
            if (download == null || !download.isActive()) {
                if (this.animator.isStarted()) {
                    this.animator.cancel();
                }
                this.progress = 0.0D;
                return;
            }
            if (!this.animator.isStarted() && download.isActive()) {
                this.animator.start();
            }
        }

        @Override
        public final void onAnimationStart(Animator animation) {
        }

        /**
         * Posting instead of calling syncAnimation directly restarts the animator from the message
         * queue rather than from inside its own end callback.
         */
        @Override
        public final void onAnimationEnd(Animator animation) {
            if (!this.updatePoster.posted) {
                this.updatePoster.posted = true;
                itemView.post(this.updatePoster);
            }
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            long t = AnimationUtils.currentAnimationTimeMillis();
            long dt = t - this.lastFrameTime;
            long downloaded = download.downloadedBytes;
            // Ease the shown progress a tenth of the way towards the real value.
            if (this.progress != 0.0 && download.isActive()) {
                // For example, with 1000 shown and 2000 downloaded, the shown value becomes 1000 +
                // (2000 - 1000) / 10 = 1100, then 1190 on the next frame.
                this.progress = (downloaded - this.progress) / 10.0 + this.progress;
            } else {
                this.progress = downloaded;
            }
            // Easing runs on every frame, but the row is redrawn at most once every 50 ms.
            if (dt < 50L) {
                return;
            }
            this.lastFrameTime = t;
            updateProgress(download);
            if (!this.updatePoster.posted) {
                this.updatePoster.posted = true;
                itemView.post(this.updatePoster);
            }
        }
    }

    /**
     * Wires the row, menu and action button to the shared click handler, finds the child views,
     * and registers theme listeners for the status text, the progress bar and the row itself.
     */
    public DownloadViewHolder(View view, DownloadsClickHandler clickHandler, SelectionController selection, com.opera.android.media.MediaSession2.PlaybackContext mediaHolder) {
        super(view, selection);
        this.pendingTask = new PendingTask();
        this.actionState = new ActionButtonState();
        // Layout direction is checked only once, so a holder keeps its animated or plain progress
        // mode for its lifetime.
        this.progressAnimator = LayoutDirectionUtil.isRtl(view) ? null : new ProgressAnimator();
        this.mediaHolder = mediaHolder;
        view.setOnClickListener(ClickHelper.wrap(clickHandler));
        view.setLongClickable(true);
        view.setOnLongClickListener(clickHandler);
        this.menuButton = view.findViewById(R.id.download_menu);
        this.menuButton.setOnClickListener(ClickHelper.wrap(clickHandler));
        ViewUtils.EnablingVisitor enabledSetter = ViewUtils.ENABLED_SETTER;
        this.filenameView = (TextView) view.findViewById(R.id.download_filename);
        this.progressBar = (ProgressBar) view.findViewById(R.id.download_progress_bar);
        this.progressDrawable = new DownloadProgressStyle(this.progressBar);
        TextView statusView = (TextView) view.findViewById(R.id.download_status);
        this.errorIcon = (StylingImageView) view.findViewById(R.id.download_error_icon);
        this.actionButton = (StylingImageButton) view.findViewById(R.id.download_action_icon);
        this.actionButton.setOnClickListener(new ActionClickListener2(clickHandler, 21));
        this.bulletView = view.findViewById(R.id.download_bullet);
        this.timestampView = (TextView) view.findViewById(R.id.download_finished_timestamp);
        // The spinner is sized to 24 dp, converted to pixels for this device.
        this.spinnerDrawable = new SpinnerDrawable(ArrayUtils.dpToPixels(24.0f, view.getResources()));
        // Starts at a value that is neither 2 nor 3, so the first bind for playing media always
        // restarts the spinner and sets the thumbnail.
        this.lastMode = 1;
        this.statusTextUpdater = new StatusTextUpdater(statusView);
        ViewUtils.applyTheme(statusView, this.statusTextUpdater);
        ThemeApplier themeApplier = new ThemeApplier(this, 2);
        ViewUtils.applyTheme(this.progressBar, themeApplier);
        ViewUtils.applyTheme(view, new ActionClickListener3(this, 1));
    }

    /**
     * Clears the download before syncAnimation so the animator sees no download, cancels and
     * resets. After that it removes the listener and the pending task.
     */
    public final void unbind() {
        DownloadItem2 dl = download;
        download = null;
        if (progressAnimator != null) {
            progressAnimator.syncAnimation();
        }
        dl.removeListener(this.listener);
        MainThread.removeCallbacks(pendingTask.hideTask);
        detach();
    }

    @Override
    public final void updateSelectionEnabled(boolean enabled) {
        actionState.visible = enabled;
        actionState.updateVisibility();
        // 4 is View.INVISIBLE, which hides the menu button but keeps its space, so the row does
        // not shift when selection mode changes.
        menuButton.setVisibility(enabled ? 0 : 4);
    }

    /**
     * State 3 hides the bar completely; state 0 leaves it as it is; otherwise the ordinal of state
     * picks the theme's secondary color or the paused color, and any other ordinal gives color 0.
     */
    public final void updateProgressColor() {
        View progressBar = this.progressBar;
        if (state == 3) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (state != 0) {
            Context context = progressBar.getContext();
            int fromRes;
            switch (EnumOrdinals.ordinalOf(state)) {
                case 0:
                    fromRes = ThemeAttributes2.resolveColor(context, R.attr.colorSecondary, R.color.missing_attribute);
                    break;
                case 1:
                    Object lock = ContextDrawables.lock;
                    fromRes = ContextDrawables.ColorResolver.getColor(context, R.color.download_progress_fg_paused);
                    break;
                default:
                    fromRes = 0;
                    break;
            }
            this.progressDrawable.foreground.setColor(fromRes);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty string hides both the bullet and the timestamp; any other value shows both with
     * that text.
     */
    public final void setTimestamp(String timestamp) {
        if (timestamp.isEmpty()) {
            bulletView.setVisibility(View.GONE);
            timestampView.setVisibility(View.GONE);
            return;
        }
        timestampView.setText(timestamp);
        bulletView.setVisibility(View.VISIBLE);
        timestampView.setVisibility(View.VISIBLE);
    }

    /**
     * Stacks the file-type icon under the given drawable, centered, so the spinner or a second
     * icon is drawn on top of the type icon.
     */
    public final void setThumbnail(Context context, DownloadUtils.FileType mode, Drawable spinner) {
        setIcon(new LayerDrawable(new Drawable[]{mode.getIcon(context), new RtlGravityDrawable(spinner, Gravity.CENTER, false)}));
    }

    /**
     * The text uses the eased byte count while the animator runs on an active download, but the
     * bar percentage always uses the real downloaded bytes.
     */
    public final void updateProgress(DownloadItem2 download) {
        long progressBytes;
        if (progressAnimator != null) {
            if (this.download.isActive()) {
                progressBytes = (long) progressAnimator.progress;
            } else {
                progressBytes = this.download.downloadedBytes;
            }
        } else {
            progressBytes = download.downloadedBytes;
        }
        Context context = itemView.getContext();
        Pattern pattern = DownloadUtils.ILLEGAL_FILENAME_CHARS;
        String title;
        // With no known total, the text shows just the downloaded size; otherwise it shows shown
        // bytes and total through the downloads_progress string.
        if (!download.hasTotalSize()) {
            title = StringUtils.formatFileSize(context, download.hasTotalSize() ? download.totalBytes : download.downloadedBytes);
        } else {
            title = context.getResources().getString(R.string.downloads_progress, StringUtils.formatFileSize(context, progressBytes), StringUtils.formatFileSize(context, download.hasTotalSize() ? download.totalBytes : download.downloadedBytes));
        }
        this.statusTextUpdater.setStyle(false);
        this.statusTextUpdater.setText(title);
        if (download.hasTotalSize()) {
            this.progressBar.setIndeterminate(false);
            long total = download.totalBytes;
            // For example, 250 of 1000 bytes gives 0.25 * 100 = 25; a total of zero or less gives
            // 0 instead of dividing by it.
            this.progressBar.setProgress((int) ((total <= 0L ? 0.0 : (double) download.downloadedBytes / total) * 100.0));
            return;
        }
        // Without a total, the bar is reset to zero and spins indeterminately only while the
        // download is active.
        this.progressBar.setProgress(0);
        if (download.isActive()) {
            this.progressBar.setIndeterminate(true);
            return;
        }
        this.progressBar.setIndeterminate(false);
    }

    /**
     * Can be called again on the same item for each refresh. The playback check comes first and
     * returns early, so while this item plays, download status and progress are not updated.
     */
    public final void bind(DownloadItem2 item) {
        if (item == null) {
            return;
        }
        Context context = itemView.getContext();
        DownloadUtils.FileType type = DownloadUtils.typeOf(item);
        ExoPlayer player = mediaHolder.session.player;
        MediaItem currentItem = player.getCurrentMediaItem();
        MediaSource source;
        if (currentItem != null) {
            source = mediaHolder.session.infoStore.getSource(currentItem);
        } else {
            source = null;
        }
        boolean isPlaying = player.isPlaying();
        // True when this download is the media currently loaded in the player.
        boolean playing = isPlaying && source != null && item.equals(source.download);
        // 3 marks playing media and 2 a plain icon; lastMode keeps the previous value so the
        // spinner thumbnail is rebuilt only when playback starts on this row.
        int newMode = playing ? 3 : 2;
        if (newMode == 3) {
            if (this.lastMode != newMode) {
                this.spinnerDrawable.restart();
                setThumbnail(context, type, this.spinnerDrawable);
            }
        } else {
            // Not playing: the type icon is used as both layers, so the row shows only the type
            // icon.
            setThumbnail(context, type, type.getIcon(context));
        }
        this.lastMode = newMode;
        this.errorIcon.setVisibility(item.isFailed() ? 0 : 8);
        if (playing) {
            MainThread.removeCallbacks(this.pendingTask.hideTask);
            // Removing first keeps only one delayed task queued, and each bind during playback
            // pushes it 1000 ms later.
            MainThread.postDelayed(this.pendingTask.hideTask, 1000L);
            setTimestamp("");
            long progress = player.getCurrentPosition();
            long duration = player.getDuration();
            String text;
            // Long.MIN_VALUE + 1 marks an unknown duration.
            if (duration != -9223372036854775807L && source.getType() != MediaType.Kind.AUDIO_PLAYLIST) {
                text = itemView.getContext().getString(R.string.media_playback_progress, this.timeFormatter.format(progress), this.timeFormatter.format(duration));
            } else {
                text = this.timeFormatter.format(progress);
            }
            this.statusTextUpdater.setStyle(false);
            this.statusTextUpdater.setText(text);
            // The spinner's playing flag and animation start are reset only when they change, so a
            // repeated bind does not restart the spinner.
            if (isPlaying != this.spinnerDrawable.playing) {
                this.spinnerDrawable.playing = isPlaying;
                this.spinnerDrawable.animationStart = 0L;
                this.spinnerDrawable.invalidateSelf();
            }
            return;
        }
        // Each case sets state and calls updateProgressColor only on a change, then fills the
        // status text and timestamp; a timestamp appears only in the last case.
        switch (EnumOrdinals.ordinalOf(item.state)) {
            case 0:
                if (state != 1) {
                    state = 1;
                    updateProgressColor();
                }
                updateProgress(item);
                setTimestamp("");
                return;
            // Paused look: the status shows the download's error message in failed style when
            // there is one, and the paused label otherwise.
            case 1:
                if (state != 2) {
                    state = 2;
                    updateProgressColor();
                }
                updateProgress(item);
                String err = download.getErrorMessage(itemView.getResources());
                if (err == null) {
                    CharSequence pausedLabel = itemView.getResources().getString(R.string.download_status_paused);
                    this.statusTextUpdater.setStyle(false);
                    this.statusTextUpdater.setText(pausedLabel);
                } else {
                    this.statusTextUpdater.setStyle(true);
                    this.statusTextUpdater.setText(err);
                }
                setTimestamp("");
                return;
            // State 3 hides the progress bar; the status always uses the failed style, with the
            // error message or the generic failed label.
            case 2:
                if (state != 3) {
                    state = 3;
                    updateProgressColor();
                }
                CharSequence failure = download.getErrorMessage(itemView.getResources());
                if (failure != null) {
                    this.statusTextUpdater.setStyle(true);
                    this.statusTextUpdater.setText(failure);
                } else {
                    failure = itemView.getResources().getString(R.string.download_failed_label);
                    this.statusTextUpdater.setStyle(true);
                    this.statusTextUpdater.setText(failure);
                }
                setTimestamp("");
                return;
            // Shares state 3 with failures, so the bar stays hidden; the status shows the file
            // size, preferring the total when it is known.
            case 3:
                if (state != 3) {
                    state = 3;
                    updateProgressColor();
                }
                this.statusTextUpdater.setStyle(false);
                this.statusTextUpdater.setText(StringUtils.formatFileSize(itemView.getContext(), item.hasTotalSize() ? item.totalBytes : item.downloadedBytes));
                DownloadItem downloadItem = item.downloadItem;
                // Within 60 seconds of the item's start time the row shows the just-now label;
                // later it shows a formatted date built from that start time.
                if (System.currentTimeMillis() - downloadItem.getStartTime() < 60000L) {
                    setTimestamp(itemView.getResources().getString(R.string.download_finished_just_now));
                } else {
                    setTimestamp(StringUtils.formatDate(new Date(downloadItem.getStartTime())));
                }
                return;
            default:
        }
    }
}
