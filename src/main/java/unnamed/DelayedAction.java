package unnamed;

import J.N;

import android.content.Context;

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

import org.chromium.content.browser.BrowserStartupControllerImpl;

/**
 * Runs one deferred action chosen by kind. target must be of the type that kind casts to, or run
 * throws ClassCastException. Any kind outside 0 to 16 falls to the default branch.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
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
                FeatureFlags.setMode(2);

                String source = InstallReferrerHelper.getReferrerBySource(context, 1);
                CrashReporter.setValue(34, source);

                break;
            }
            // Kinds 2 (the ad-block stats graph: DayStatsAdapter/GraphBinder), 4 (FragmentHolder), 11
            // (TaskHolder) and 12 (DrawableHolder) have no maker in the tree or the first commit: they went
            // with their missing classes.
            case 3:
                ((ProtectionSettingsPresenter) target).refreshState();
                break;
            case 5: {
                DelayedLaunchFragment target = (DelayedLaunchFragment) this.target;

                int s = DelayedLaunchFragment.INITIAL_STATE;
                DelayedLaunchFragment.DelayedLaunchListener listener = target.getListener();

                listener.onLaunchReady();

                break;
            }
            case 6: {
                UpgradePromotion promotion = (UpgradePromotion) target;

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
            case 13: {
                WallpaperSettingsFragment target = (WallpaperSettingsFragment) this.target;

                int defaultGridIndex = WallpaperSettingsFragment.DEFAULT_GRID_INDEX;
                RecyclerView galleryView = target.galleryView;
                SettingsManager settingsManager = target.settingsManager;
                WallpaperManager wallpaperManager = target.wallpaperManager;

                // galleryController is assigned before the listener is registered, so it is
                // already set whenever the listener can be notified.
                target.galleryController = new WallpaperGalleryController(
                        wallpaperManager,
                        settingsManager,
                        galleryView
                );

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
            default: {
                BrowserStartupControllerImpl target = (BrowserStartupControllerImpl) this.target;
                target.c(1);
                break;
            }
        }
    }
}
