/*
 * Decides when to ask the user to make the app the default browser, and builds the popup, sheet
 * and panel that ask. saveResumeType records a pending request before the default-browser request
 * is made. maybePrompt runs on each return to the foreground and consumes that record. It reports
 * the outcome, then either notifies SuccessListeners and posts GreatChoiceToast or shows a prompt
 * again; otherwise it may show the automatic prompt. Two SharedPreferences counters gate the
 * automatic prompt: maybePrompt raises foreground_counter, and LegacyPromptSheet and
 * PromptSheetFactory raise show_counter_auto.
 */
package com.opera.android.defaultbrowser;

import android.content.Context;
import android.content.SharedPreferences;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity.ActivityCallbacks;
import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.MainThread;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityHost;
import unnamed.AppServices;
import unnamed.AsyncTaskRunner;
import unnamed.ConcatUtil;
import unnamed.DefaultBrowserRepository;
import unnamed.DefaultBrowserRunnable2;
import unnamed.DefaultBrowserRunnable;
import unnamed.DialogRunnable;
import unnamed.DialogThemes;
import unnamed.DismissablePanel;
import unnamed.InstallTimeStore;
import unnamed.LegacyConfirmAction;
import unnamed.Level4;
import unnamed.LevelValue;
import unnamed.MainBrowserListener;
import unnamed.PackageInfoCache;
import unnamed.PopupPresenter;
import unnamed.PopupViewFactory;
import unnamed.Priority;
import unnamed.PromptEvent;
import unnamed.PromptSheet;
import unnamed.SheetCancelAction;
import unnamed.SheetConfirmAction;
import unnamed.SheetHost;
import unnamed.SheetOwner;
import unnamed.SheetPresenter;
import unnamed.Supplier2;
import unnamed.SystemUtils;
import unnamed.ThemedSheetHost;
import unnamed.ViewFinder;

public final class DefaultBrowserPrompt {

    public final Context context;
    /**
     * Builds a new DefaultBrowserHelper on every get(), so each getSettings() call in this class
     * works on a fresh helper over callbacks.activity and no helper state carries over between
     * calls.
     */
    public final Supplier2<DefaultBrowserHelper> settingsProvider;
    public final ActivityHost activity;
    /**
     * Notified in order by notifySuccess when a popup or sheet return finds the app already the
     * default browser.
     */
    public final org.chromium.base.b<SuccessListener> listeners = new org.chromium.base.b<>();

    public DefaultBrowserPrompt(BrowserActivity browserActivity, ActivityCallbacks callbacks, BrowserActivity activity) {
        this.context = browserActivity;
        this.settingsProvider = () -> new DefaultBrowserHelper(callbacks.activity);
        this.activity = activity;
    }

    /**
     * resumeType is 1-based and must be nonzero; zero throws a NullPointerException. Storing
     * resumeType - 1 lets maybePrompt use the saved value directly as an index into the
     * resume-type table. For example, resumeType 2 stores 1. The default-browser request follows
     * the write.
     */
    public static void saveResumeType(DefaultBrowserPrompt defaultBrowserPrompt, int resumeType) {
        SharedPreferences.Editor editor = defaultBrowserPrompt.getSettings().prefsProvider.get().edit();
        if (resumeType != 0) {
            editor.putInt("resume_type", resumeType - 1).apply();
            defaultBrowserPrompt.getSettings().requestDefaultBrowser(defaultBrowserPrompt.activity);
            return;
        }
        throw null;
    }

    public final DefaultBrowserHelper getSettings() {
        return this.settingsProvider.get();
    }

    /**
     * showCount is read as a string resource id for the secondary text, which is formatted with
     * the app name; callers pass getSecondaryTextRes(). Not now runs cancelAction, Sure runs
     * confirmAction, and the default-browser subtitle is shown under the main text.
     */
    public static PopupPresenter buildPromptSheet(Context context, int showCount, final PopupPresenter.Action confirmAction, final PopupPresenter.Action cancelAction) {
        String appName = context.getString(R.string.app_name_title);
        String mainText = context.getString(R.string.default_browser_main_text, appName);
        String secondaryText = context.getString(showCount, appName);
        String sureButton = context.getString(R.string.sure_button);
        String notNowButton = context.getString(R.string.not_now_button);
        return new PopupPresenter(null, R.drawable.icon, mainText, R.string.default_browser_subtitle_text, secondaryText, null, notNowButton, cancelAction, sureButton, confirmAction, true, 0, false, null);
    }

    public final int getSecondaryTextRes() {
        // Capabilities are checked in a fixed order: an available role gives secondary text 3,
        // else openable default-apps settings gives text 2, else the base text. reportEvent ranks
        // its priority the same way.
        return getSettings().isRoleAvailable() ? R.string.default_browser_secondary_text_3 : getSettings().canOpenDefaultAppsSettings() ? R.string.default_browser_secondary_text_2 : R.string.default_browser_secondary_text;
    }

    public final void reportEvent(Level4 level, PromptEvent promptEvent) {
        LevelValue levelValue;
        DefaultBrowserRepository repo = getSettings().getDefaultBrowserRepo();
        // ZERO when already default, TWO when blocked, ONE otherwise; the default check comes
        // first, so a default browser that also reports blocked still gives ZERO.
        if (repo.isDefault()) {
            levelValue = LevelValue.ZERO;
        } else if (repo.isBlocked()) {
            levelValue = LevelValue.TWO;
        } else {
            levelValue = LevelValue.ONE;
        }
        // HIGH, MEDIUM or LOW in the same capability order as getSecondaryTextRes, so the reported
        // priority lines up with the secondary text chosen.
        Priority priority = getSettings().isRoleAvailable() ? Priority.HIGH : getSettings().canOpenDefaultAppsSettings() ? Priority.MEDIUM : Priority.LOW;
        AppServices.getNotifications().reportDefaultBrowserEvent(level, levelValue, promptEvent, priority);
    }

    /**
     * Runs on each return to the foreground. The pending resume type is consumed exactly once, so
     * only the first resume after saveResumeType takes the popup or sheet path. onBrowserScreen
     * only gates the automatic prompt.
     */
    public final void maybePrompt(boolean onBrowserScreen, MainBrowserListener mainBrowserListener, UiRequestCoordinator uiRequestCoordinator) {
        int[] resumeTypes;
        SharedPreferences.Editor putInt;
        SharedPreferences sharedPreferences = getSettings().prefsProvider.get();
        resumeTypes = ConcatUtil.resumeTypes(3);
        boolean showPrompt = false;
        // The stored value indexes the table directly, and with nothing stored the default 0 is
        // used. So both saveResumeType(prompt, 1) and no saved request read the first entry.
        int resumeType = resumeTypes[sharedPreferences.getInt("resume_type", 0)];
        SharedPreferences sharedPreferences2 = getSettings().prefsProvider.get();
        // Removing the key and bumping foreground_counter in one edit means a saved type is acted
        // on only once. apply updates the in-memory values at once, so the check below already
        // counts this call; for example, the third call reads 3.
        SharedPreferences.Editor remove = sharedPreferences2.edit().remove("resume_type");
        putInt = remove.putInt("foreground_counter", sharedPreferences2.getInt("foreground_counter", 0) + 1);
        putInt.apply();
        DefaultBrowserRepository defaultBrowserRepo = getSettings().getDefaultBrowserRepo();
        int resumePath = ConcatUtil.typeOf(resumeType);
        // Popup and sheet returns report with LOW; ChoicePopupFactory reports HIGH when its popup
        // is cancelled.
        Level4 level = Level4.LOW;
        // resumePath 1 is the return-from-popup path and 2 the return-from-sheet path. Anything
        // else may trigger the automatic prompt.
        if (resumePath != 1) {
            if (resumePath != 2) {
                if (onBrowserScreen) {
                    sharedPreferences2 = getSettings().prefsProvider.get();
                    // Automatic prompt: never shown before, app brought to foreground at least three times
                    if (sharedPreferences2.getInt("show_counter_auto", 0) <= 0
                            && sharedPreferences2.getInt("foreground_counter", 0) >= 3) {
                        long currentTimeMillis = System.currentTimeMillis();
                        InstallTimeStore.InstallTimeInfo installTime = InstallTimeStore.getInstance(this.context).readInstallTime();
                        InstallTimeStore.InstallTimeInfo orDefault = installTime == null ? InstallTimeStore.InstallTimeInfo.EMPTY : installTime;
                        // A missing install-time record falls back to EMPTY. The prompt waits
                        // until 24 hours after lastUpdateTime, so an update at time T allows it
                        // from T + 86,400,000 ms. It also needs the package-info check and
                        // shouldShowPrompt to pass.
                        if (currentTimeMillis >= TimeUnit.HOURS.toMillis(24) + orDefault.lastUpdateTime && PackageInfoCache.of(this.context).getInfo().has(2048)) {
                            showPrompt = getSettings().shouldShowPrompt();
                        }
                    }
                    if (showPrompt) {
                        mainBrowserListener.show(new DefaultBrowserResultListener(this), getSecondaryTextRes(), getSettings().prefsProvider.get());
                    }
                }
            } else {
                reportEvent(level, PromptEvent.SHEET);
                // Sheet return: notify success if the app is now default; otherwise show the
                // prompt again only on a supported device whose repository is not blocked.
                if (defaultBrowserRepo.isDefault()) {
                    notifySuccess(uiRequestCoordinator);
                } else if (DefaultBrowserHelper.isSupportedDevice() && !getSettings().getDefaultBrowserRepo().isBlocked()) {
                    sharedPreferences2 = getSettings().prefsProvider.get();
                    mainBrowserListener.show(new DefaultBrowserResultListener(this), getSecondaryTextRes(), sharedPreferences2);
                }
                // cacheData runs on the executor on every popup or sheet return, whatever the
                // outcome, keeping the call off the current thread.
                AsyncTaskRunner.EXECUTOR.execute(getSettings()::cacheData);
            }
        } else {
            reportEvent(level, PromptEvent.POPUP);
            if (defaultBrowserRepo.isDefault()) {
                notifySuccess(uiRequestCoordinator);
            } else if (DefaultBrowserHelper.isSupportedDevice() && !getSettings().getDefaultBrowserRepo().isBlocked()) {
                // Still not default: queue the choice popup on the context's sheet queue instead
                // of showing the original prompt again.
                ViewFinder.forContext(this.context).enqueue(new ChoicePopupFactory());
            }
            AsyncTaskRunner.EXECUTOR.execute(getSettings()::cacheData);
        }
    }

    /**
     * Listeners run synchronously first; the toast is posted to the main thread 200 ms later and
     * goes through the coordinator's snackbar queue.
     */
    public final void notifySuccess(UiRequestCoordinator uiRequestCoordinator) {
        Iterator<SuccessListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSuccess();
        }
        MainThread.postDelayed(new GreatChoiceToast(uiRequestCoordinator), 200L);
    }

    /**
     * Both callbacks are created with this object during construction; they reach the prompt only
     * through prompt(), which a subclass must supply.
     */
    public abstract static class PromptCallbacks {
        public final DefaultBrowserRunnable2 confirmCallback = new DefaultBrowserRunnable2(this, 0);
        public final DefaultBrowserRunnable cancelCallback = new DefaultBrowserRunnable(this);

        /** The prompt whose popup these callbacks answer. */
        public abstract DefaultBrowserPrompt prompt();
    }

    /**
     * Shows the prompt when the user asks for it (the settings' default browser row, the default
     * browser settings link): the prompt sheet on the activity's sheet queue.
     */
    public final class PromptTask implements Runnable {
        @Override
        public final void run() {
            ViewFinder.forContext(context).enqueue(new PromptSheetFactory(new DefaultBrowserResultListener(DefaultBrowserPrompt.this), getSecondaryTextRes(), getSettings().prefsProvider.get()));
        }
    }

    /**
     * Builds the popup used after a popup-path return that left the app not default. Its title and
     * secondary text are formatted with the app name, it has Cancel and Next buttons, and it has
     * no subtitle resource (0).
     */
    public final class ChoicePopupFactory extends SheetPresenter.SheetFactory {
        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // The local subclass binds prompt() to the enclosing DefaultBrowserPrompt, so the
            // popup's callbacks act on this prompt.
            class Callbacks extends PromptCallbacks {
                @Override
                public DefaultBrowserPrompt prompt() {
                    return DefaultBrowserPrompt.this;
                }
            }
            Callbacks callbacks = new Callbacks();
            SheetOwner sheetOwner = (SheetOwner) sheetHost;
            Context context = sheetOwner.getContext();
            Context context2 = sheetOwner.getContext();
            String appName = context2.getString(R.string.app_name_title);
            String titleText = context2.getString(R.string.default_browser_popup_title, appName);
            String secondaryText = context2.getString(getSecondaryTextRes(), appName);
            DefaultBrowserRunnable2 onConfirm = callbacks.confirmCallback;
            String nextButton = context.getString(R.string.next_button);
            DefaultBrowserRunnable onCancel = callbacks.cancelCallback;
            String cancelButton = context.getString(R.string.cancel_button);
            return new PromptSheet(sheetOwner, new PopupPresenter(null, R.drawable.icon, titleText, 0, secondaryText, null, cancelButton, onCancel, nextButton, onConfirm, true, 0, false, null));
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            // Only a cancelled popup is reported, with HIGH; other dismiss reasons report nothing.
            if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                reportEvent(Level4.HIGH, PromptEvent.POPUP);
            }
        }

        @Override
        public final SheetHost createSheetHost(Context context) {
            // When SystemUtils.isArcDevice() is true the popup uses a ThemedSheetHost with
            // DialogThemes.DEFAULT; otherwise it uses the superclass's host.
            return SystemUtils.isArcDevice() ? new ThemedSheetHost(context, DialogThemes.DEFAULT, null) : super.createSheetHost(context);
        }
    }

    /**
     * Panel form of the prompt, with panel id 2, laid out by buildPromptSheet with Sure and Not
     * now buttons.
     */
    public static final class LegacyPromptSheet extends DismissablePanel.PanelFactory {
        public final PromptTarget owner;
        public final SharedPreferences prefs;
        public final int showCount;

        public LegacyPromptSheet(DefaultBrowserResultListener promptTarget, int i, SharedPreferences sharedPreferences) {
            this.owner = promptTarget;
            this.showCount = i;
            this.prefs = sharedPreferences;
        }

        @Override
        public final int getPanelId() {
            return 2;
        }

        @Override
        public final DismissablePanel createPanel(Context context) {
            // Counting the show when the panel is created makes show_counter_auto positive, which
            // keeps maybePrompt's automatic prompt from showing again.
            this.prefs.edit().putInt("show_counter_auto", this.prefs.getInt("show_counter_auto", 0) + 1).apply();
            LegacyConfirmAction onConfirm = new LegacyConfirmAction(this);
            DialogRunnable onCancel = new DialogRunnable(this, 1);
            return new PopupViewFactory(DefaultBrowserPrompt.buildPromptSheet(context, this.showCount, onConfirm, onCancel));
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
            // Only cancellation is forwarded; the cast holds because the constructor accepts only
            // a DefaultBrowserResultListener.
            if (dismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                ((DefaultBrowserResultListener) this.owner).onResult(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
            }
        }
    }

    /**
     * Sheet form of the same prompt, enqueued by PromptTask. Like LegacyPromptSheet, it raises
     * show_counter_auto when the sheet is created and forwards only cancellation to its owner.
     */
    public static final class PromptSheetFactory extends SheetPresenter.SheetFactory {
        public final PromptTarget owner;
        public final int showCount;
        public final SharedPreferences prefs;

        public PromptSheetFactory(DefaultBrowserResultListener promptTarget, int i, SharedPreferences sharedPreferences) {
            this.owner = promptTarget;
            this.showCount = i;
            this.prefs = sharedPreferences;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            this.prefs.edit().putInt("show_counter_auto", this.prefs.getInt("show_counter_auto", 0) + 1).apply();
            SheetOwner sheetOwner = (SheetOwner) sheetHost;
            return new PromptSheet(sheetOwner, DefaultBrowserPrompt.buildPromptSheet(sheetOwner.getContext(), this.showCount, new SheetConfirmAction(this, 1), new SheetCancelAction(this, 1)));
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
            if (dismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                ((DefaultBrowserResultListener) this.owner).onResult(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
            }
        }
    }

    /**
     * Receives how a prompt was dismissed; the factories here call it only with CANCELLED.
     */
    public interface PromptTarget {
        void onResult(UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    /**
     * Called by notifySuccess when a popup or sheet return finds the app already the default
     * browser.
     */
    public interface SuccessListener {
        void onSuccess();
    }

    /** The notification-permission asker the prompt's click goes through (DispatchingListener: DefaultBrowserChecker.request); set by the prompt's owner. */
    public unnamed.BrowserContext settings;
    /** The activity the app's notification settings are opened from when the system request can no longer be shown; set by the prompt's owner. */
    public android.app.Activity origin;
}
