/*
 * Packs many small deferred jobs into one Runnable. The constructor stores a target object and an
 * integer kind, and run switches on the kind, casts the target to the matching type and performs
 * one step on it. The caller must pair each kind with a target of the right type, or the cast
 * throws ClassCastException when run fires. Any kind outside 0 to 16 goes to the default branch.
 * The instance holds no state beyond its two final fields, so running it again repeats the same
 * step.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.autofill.PasswordManager;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.tabui.TabGalleryToolbar;
import com.opera.android.ui.TooltipView;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.WallpaperGalleryController;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperPreviewFragment;
import com.opera.android.widget.GraphView;

import java.util.ArrayList;

import org.chromium.content.browser.BrowserStartupControllerImpl;

public final class DelayedAction implements Runnable {
    /**
     * Selects the branch in run: values 0 to 16 have their own case and every other value takes
     * the default.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast used by the branch that kind selects.
     */
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MailSender sender = (MailSender) target;
                sender.finish(false);
                break;
            }
            case 1: {
                Context context = (Context) target;
                // The mode is set before the install referrer for source 1 is read and handed to
                // the crash reporter under key 34.
                FeatureFlags.setMode(2);

                String source = InstallReferrerHelper.getReferrerBySource(context, 1);
                CrashReporter.setValue(34, source);

                break;
            }
            case 2: {
                GraphView target = (GraphView) this.target;

                ArrayList<StatsManager.AdDayStats> list = StatsManager.getInstance(target.getContext()).adBlockStore.getEntries();
                Resources res = target.getResources();
                // The graph shows one column per 24 dp, so the measured width decides how many
                // days fit.
                int widthPixels = target.getMeasuredWidth();
                int columnSize = ArrayUtils.dpToPixels(24.0F, res);
                // For example, a 720 px width with 24 dp at 72 px gives 720 / 72 = 10 points.
                int maxPoints = widthPixels / columnSize;
                int minVisibleLength = 0;
                // Scans only the newest maxPoints entries, oldest first, and stops at the first
                // day with a nonzero ad count; the visible length runs from that day to the end of
                // the list.
                for (int i = Math.max(0, list.size() - maxPoints); i < list.size(); i++) {
                    if (list.get(i).adCount != 0) {
                        minVisibleLength = list.size() - i;
                        break;
                    }
                }
                // Clamps the length to at least 3 and then at most maxPoints. With 30 entries,
                // maxPoints 10 and the first nonzero day at index 25, the length is 5; if every
                // scanned day is zero it becomes 3, and if maxPoints is 2 the final min gives 2.
                minVisibleLength = Math.min(Math.max(3, minVisibleLength), maxPoints);

                DayStatsAdapter adapter = new DayStatsAdapter(list);
                GraphBinder graphBinder = new GraphBinder(adapter, minVisibleLength);
                graphBinder.bind(target);
                break;
            }
            case 3:
                ((ProtectionSettingsPresenter) target).refreshState();
                break;
            case 4: {
                FragmentHolder holder = (FragmentHolder) target;
                holder.fragment.counter++;
                break;
            }
            case 5: {
                DelayedLaunchFragment target = (DelayedLaunchFragment) this.target;

                int s = DelayedLaunchFragment.INITIAL_STATE;
                DelayedLaunchFragment.DelayedLaunchListener listener = target.getListener();

                listener.onLaunchReady();

                break;
            }
            case 6: {
                UpgradePromotion promotion = (UpgradePromotion) target;

                // The promotion gets a new password manager before the native call, and the
                // callback object passed to that call is built from the same promotion with the
                // value 24.
                promotion.passwordManager = new PasswordManager();
                N.MNdH5xQ5(new CallbackDispatcher2(promotion, 24));

                break;
            }
            case 7:
                ((TabGalleryToolbar) target).manager.setEnabled(false);
                break;
            case 8:
                ((TranslateController) target).refreshState();
                break;
            case 9: {
                TooltipView target = (TooltipView) this.target;
                target.hide(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
                break;
            }
            case 10: {
                UiRequestCoordinator target = (UiRequestCoordinator) this.target;
                target.processNextRequest();
                break;
            }
            case 11: {
                TaskHolder target = (TaskHolder) this.target;
                // The pending field is cleared before process runs, so process starts with no
                // pending entry.
                target.pending = null;
                target.process();
                break;
            }
            case 12: {
                DrawableHolder target = (DrawableHolder) this.target;
                // Drawable.setVisible with a false second argument hides the drawable without
                // asking it to restart any animation.
                target.drawable.setVisible(false, false);
                break;
            }
            case 13: {
                WallpaperSettingsFragment target = (WallpaperSettingsFragment) this.target;

                int defaultGridIndex = WallpaperSettingsFragment.DEFAULT_GRID_INDEX;
                RecyclerView galleryView = target.galleryView;
                SettingsManager settingsManager = target.settingsManager;
                WallpaperManager wallpaperManager = target.wallpaperManager;

                target.galleryController = new WallpaperGalleryController(
                        wallpaperManager,
                        settingsManager,
                        galleryView
                );

                // observeForever registers the listener with no lifecycle owner, so it stays
                // registered until it is removed explicitly.
                wallpaperManager.repository.wallpapers.observeForever(target.wallpaperListener);

                break;
            }
            case 14: {
                WallpaperPreviewFragment target = (WallpaperPreviewFragment) this.target;

                target.hintDismissed = true;

                break;
            }
            case 15: {
                DelegatingWrapper wrapper = (DelegatingWrapper) target;
                wrapper.delegate.update();
                break;
            }
            case 16: {
                Refreshable target = (Refreshable) this.target;
                target.onRefresh();
                break;
            }
            // Every kind not listed above ends here, so this target must be a
            // BrowserStartupControllerImpl or the cast throws.
            default: {
                BrowserStartupControllerImpl target = (BrowserStartupControllerImpl) this.target;
                target.c(1);
                break;
            }
        }
    }
}
