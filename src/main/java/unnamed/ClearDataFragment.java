/*
 * Builds the clear-browsing-data screen, shown either as a dialog or with its own bottom buttons,
 * with one checkable row per data category. inflateContainer picks the rows and default checks
 * from the scenario argument, then asks the host activity for the parameters clearing needs and
 * fills each row's subtitle as it loads. The debounced updater enables the clear button only once
 * the checked rows are ready. ClearDataTask then queues confirmations for synced passwords and
 * bookmarks one at a time, may turn off their sync, clears every active row and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.settings.StatusButton;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.ui.ViewRequest;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;

public final class ClearDataFragment extends BaseBrowserFragment implements BaseBrowserFragment.DialogFragmentMixin {

    public static final int SCENARIO_DEFAULT;
    public LayoutInflater layoutInflater;
    public LinearLayout container;
    /**
     * One ClearItem per category in on-screen order; each of the three scenarios fills it with the
     * same 13 categories, some of them hidden.
     */
    public final ArrayList items = new ArrayList();
    public ButtonBinding buttons;
    /**
     * Set in inflateContainer from the arguments; a value of 1 makes dismissal move the task to
     * the back and makes ClearDataTask use toasts instead of snackbars.
     */
    public int scenario;
    /**
     * Parameters handed over by the host activity, null until loadParams calls back; ClearDataTask
     * reads its context, message queue and sync handler.
     */
    public ClearCategory.HistoryParams host;
    // Enables the clear button only when something is checked and every checked item is ready
    public final DebouncedTask updater = new DebouncedTask(100L) {

        // Example: three checked rows, two with subtitles loaded and one still calculating, set
        // both anyChecked and pending, so the button stays off until the third subtitle arrives
        // and reschedules this check. Unchecked rows are ignored either way.
        @Override
        public final void perform() {
            boolean anyChecked = false;
            Iterator iterator = items.iterator();
            boolean pending = false;
            boolean enabled = false;
            do {
                if(!iterator.hasNext())
                    break;
                ClearItem item = (ClearItem)iterator.next();
                if(item.button.isChecked())
                    if(!item.checked)
                        pending = true;
                    else
                        anyChecked = true;
            } while(true);
            if(anyChecked && !pending)
                enabled = true;
            // In dialog mode the dialog's own positive button is toggled; otherwise the one
            // inflated into the bottom container.
            if(getShowsDialog())
                setPositiveEnabled(enabled);
            else
                ((MaterialButton) buttons.positiveButton).setEnabled(enabled);
        }
    };

    static 
    {
        SCENARIO_DEFAULT = 0;
    }

    public ClearDataFragment() {
        super(createConfig());
    }

    /**
     * Builds the base-fragment config from forMenu(3), with the clear-data title and a bottom
     * container.
     */
    private static BaseBrowserFragment.Config createConfig() {
        Config.Builder builder = ((Config.Builder) (null)).forMenu(3);
        Config config = builder.config;
        config.titleRes = R.string.clear_data_dialog_title;
        builder.setBottomContainer(1, false);
        return config;
    }

    /**
     * i is one-based: 0 hits throw null, which throws a NullPointerException, and i - 1 is stored,
     * so newInstance(1) stores scenario 0.
     */
    public static ClearDataFragment newInstance(int i) {
        ClearDataFragment clearDataFragment = new ClearDataFragment();
        Bundle bundle = new Bundle();
        if(i == 0)
            throw null;
        bundle.putInt("scenario", i - 1);
        clearDataFragment.setArguments(bundle);
        return clearDataFragment;
    }

    @Override
    public final int onCreateOptions(ViewRequest viewrequest, DelayedAction gallery) {
        return 3;
    }

    @Override
    public final void onDismissRequested(boolean flag) {
        // The activity is taken before dismiss() so it can still be sent to the back afterwards in
        // scenario 1.
        Activity activity = requireActivity();
        dismiss();
        if(scenario == 1)
            activity.moveTaskToBack(true);
    }

    @Override
    public final void onDialogHidden() {
        // Hiding the dialog takes the same path as a dismiss request.
        onDismissRequested(false);
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater layoutinflater, ViewGroup viewgroup) {
        // These bottom buttons are used when the fragment isn't shown as a dialog; the updater
        // later enables or disables positiveButton.
        buttons = ButtonBinding.inflate(layoutinflater, viewgroup);
        ((MaterialButton) buttons.positiveButton).setText(R.string.settings_clear_data_button);
        ((MaterialButton) buttons.positiveButton).setOnClickListener(new ClickListenerC(this, 20));
        ((MaterialButton) buttons.negativeButton).setText(R.string.cancel_button);
        ((MaterialButton) buttons.negativeButton).setOnClickListener(new ClickHandler3(this, 12));
    }

    @Override
    public final void inflateContainer(LayoutInflater layoutinflater, ViewGroup viewgroup) {
        layoutInflater = layoutinflater;
        // Rows are rebuilt from scratch on every inflate, so the list never holds buttons from an
        // earlier view.
        items.clear();
        View root = layoutinflater.inflate(R.layout.settings_clear_data_fragment, viewgroup, false);
        viewgroup.addView(root);
        if(root == null)
            throw new NullPointerException("rootfusrodah");
        container = (LinearLayout) root;
        // The stored argument indexes the value table, and the ordinal of that value selects one
        // of the three row layouts below.
        int scenarioIndex = ConcatUtil.ordinal(scenario = ConcatUtil.values(3)[requireArguments().getInt("scenario")]);
        ArrayList arraylist;
        ClearCategory.Entry[] entries;
        int i;
        switch(scenarioIndex) {
            // Scenario 0: three rows visible with open tabs pre-checked; the other ten sit behind
            // the advanced button.
            case 0:
                entries = new ClearCategory.Entry[] {
                        new ClearCategory.OpenTabs(), new ClearCategory.Downloads(), new ClearCategory.SavedPages()
                };
                for(i = 0; i < 3; i++) {
                    ClearCategory.Entry entry = entries[i];
                    arraylist = items;
                    arraylist.add(new ClearItem(entry));
                }

                addAdvancedButton(new ClearCategory.Entry[] {
                        new ClearCategory.Bookmarks(), new ClearCategory.NewsData(), new ClearCategory.SpeedDials(),
                        new ClearCategory.BrowsingHistory(), new ClearCategory.Cookies(), new ClearCategory.Cache(),
                        new ClearCategory.SearchHistory(), new ClearCategory.Passwords(),
                        new ClearCategory.AutofillData(), new ClearCategory.SiteSettings()
                }, R.string.settings_advanced_label_1);
                // Default checks are set before any subtitle has loaded, so the updater still
                // keeps the button off until these rows are ready.
                findItem2(ClearCategory.OpenTabs.class).button.setChecked(true);
                break;

            // Scenario 1: seven rows visible, with history, cookies and cache pre-checked, and six
            // behind the advanced button.
            case 1:
                entries = new ClearCategory.Entry[] {
                        new ClearCategory.BrowsingHistory(), new ClearCategory.Cookies(), new ClearCategory.Cache(),
                        new ClearCategory.SearchHistory(), new ClearCategory.SiteSettings(),
                        new ClearCategory.Passwords(), new ClearCategory.AutofillData()
                };
                for(i = 0; i < 7; i++) {
                    ClearCategory.Entry entry = entries[i];
                    arraylist = items;
                    arraylist.add(new ClearItem(entry));
                }

                addAdvancedButton(new ClearCategory.Entry[] {
                        new ClearCategory.Bookmarks(), new ClearCategory.SavedPages(), new ClearCategory.Downloads(),
                        new ClearCategory.NewsData(), new ClearCategory.SpeedDials(), new ClearCategory.OpenTabs()
                }, R.string.settings_advanced_label_2);
                findItem2(ClearCategory.BrowsingHistory.class).button.setChecked(true);
                findItem2(ClearCategory.Cookies.class).button.setChecked(true);
                findItem2(ClearCategory.Cache.class).button.setChecked(true);
                break;

            // Scenario 2: all 13 rows visible, none pre-checked and no advanced button, so the
            // clear button stays off until the user checks one.
            case 2:
                entries = new ClearCategory.Entry[] {
                        new ClearCategory.BrowsingHistory(), new ClearCategory.Cookies(), new ClearCategory.Cache(),
                        new ClearCategory.NewsData(), new ClearCategory.Bookmarks(), new ClearCategory.SavedPages(),
                        new ClearCategory.Downloads(), new ClearCategory.Passwords(), new ClearCategory.AutofillData(),
                        new ClearCategory.SearchHistory(), new ClearCategory.SiteSettings(),
                        new ClearCategory.OpenTabs(), new ClearCategory.SpeedDials()
                };
                for(i = 0; i < 13; i++) {
                    ClearCategory.Entry entry = entries[i];
                    arraylist = items;
                    arraylist.add(new ClearItem(entry));
                }

                break;
        }
        // Once the host hands over what clearing needs, each item counts what it would remove;
        // an item counts as ready (checked) when its subtitle is in.
        ((ClearCategory.Host) requireActivity()).loadParams(params -> {
            host = params;
            for (Object element : items) {
                ClearItem item = (ClearItem) element;
                item.category.loadSubtitle(params, subtitle -> {
                    item.button.statusButton.setStatus(subtitle);
                    // Marks the row ready for the updater; rescheduling lets this finished load
                    // enable the button.
                    item.checked = true;
                    updater.schedule();
                });
            }
        });
    }

    /**
     * A fresh task per call, so the confirmation order and progress counter start over each time.
     */
    @Override
    public final void onDialogCancelled() {
        (new ClearDataTask()).run();
    }

    @Override
    public final int getPositiveButtonText2() {
        return R.string.settings_clear_data_button;
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    // Adds a button that reveals the given categories, which start hidden
    public final void addAdvancedButton(ClearCategory.Entry[] entries, int label) {
        // Inflated into the same container after the rows added so far, so it sits between the
        // visible and the hidden rows.
        StatusButton statusButton = (StatusButton) layoutInflater.inflate(R.layout.settings_clear_data_advanced_button, container, false);
        container.addView(statusButton);
        statusButton.setCaption(getResources().getString(label));
        // The button reveals the hidden items and goes away.
        statusButton.setOnClickListener(v -> {
            statusButton.setVisibility(View.GONE);
            // Every row is made visible, not only the ones this button hid; rows already visible
            // are unaffected.
            for (Object element : items) {
                ((ClearItem) element).button.setVisibility(View.VISIBLE);
            }
        });

        // Rows added here start GONE; since each ClearItem appends its own button to the
        // container, they appear below the advanced button.
        for(int i = 0; i < entries.length; i++) {
            items.add(new ClearItem(entries[i]));
            ((ClearItem) items.get(items.size() - 1)).button.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first row whose category class is exactly paramClass, so subclasses don't match,
     * and throws IllegalArgumentException when none does. Each scenario includes Passwords and
     * Bookmarks, which ClearDataTask looks up.
     */
    public final <T extends ClearCategory.Entry> ClearItem findItem2(Class<T> paramClass) {
        Iterator iterator = items.iterator();
        ClearItem item;
        do {
            if (!iterator.hasNext()) {
                throw new IllegalArgumentException();
            }
            item = (ClearItem) iterator.next();
        } while (item.category.getClass() != paramClass);
        return item;
    }

    /**
     * One row: its category, its checkable button, a state code and whether its subtitle has
     * loaded. Construction inflates the button and appends it to the container, so rows appear in
     * the order they are created.
     */
    public final class ClearItem {
        public final ClearCategory.Entry category;
        public final StatusButtonCheckable button;
        /**
         * Set to 0 when a ClearDataTask is built and to 1 when that task queues a confirmation for
         * the row; run() turns off sync only for rows at 3.
         */
        public int state;
        /**
         * Set once the category's subtitle arrives; the updater treats a checked row without it as
         * pending.
         */
        public boolean checked;

        public ClearItem(ClearCategory.Entry category) {
            this.category = category;
            this.button = (StatusButtonCheckable)layoutInflater.inflate(R.layout.settings_clear_data_button, container, false);
            container.addView(this.button);
            String string = this.button.getContext().getString(category.titleRes);
            this.button.statusButton.setCaption(string);
            string = this.button.getContext().getString(R.string.settings_calculating_subtitle);
            this.button.statusButton.setStatus(string);
            this.button.statusButton.setIconRes(category.iconRes);
            // Every toggle reschedules the enable check.
            this.button.listener = button -> updater.schedule();
        }

        /**
         * A row counts for clearing only if its button is checked and its state isn't 1.
         */
        public final boolean isActive() {
            return this.state != 1 && this.button.isChecked();
        }
    }

    /**
     * Runs the clear flow in steps: each run() call either queues one confirmation, handing this
     * task over as the follow-up, or, once none remain, handles sync and clears the data. Its
     * flags come from the checks at construction time.
     */
    public final class ClearDataTask implements Runnable {
        public final ClearItem passwordItem = findItem2(ClearCategory.Passwords.class);
        public final ClearItem bookmarkItem = ClearDataFragment.this.findItem2(ClearCategory.Bookmarks.class);
        public final int totalCount;
        public int progress;
        public boolean clearPasswords;
        public boolean clearBookmarks;

        /**
         * A confirmation is due for passwords or bookmarks only if that row is checked, sync is
         * running and SyncStateManager.containsDevice returns true for 3 or 1 respectively.
         */
        public ClearDataTask() {
            boolean syncEnabled;
            if (this.passwordItem.button.isChecked()) {
                if (AppServices.getSync().isSyncing()) {
                    syncEnabled = SyncStateManager.containsDevice(3);
                } else {
                    syncEnabled = false;
                }
            } else {
                syncEnabled = false;
            }

            this.clearPasswords = syncEnabled;

            if (this.bookmarkItem.button.isChecked()) {
                if (AppServices.getSync().isSyncing()) {
                    syncEnabled = SyncStateManager.containsDevice(1);
                } else {
                    syncEnabled = false;
                }
            } else {
                syncEnabled = false;
            }

            this.clearBookmarks = syncEnabled;

            int passwordCount;
            if (this.clearPasswords) {
                passwordCount = 1;
            } else {
                passwordCount = 0;
            }

            int bookmarkCount = 0;
            if (this.clearBookmarks) {
                bookmarkCount = 1;
            }

            // totalCount is 0, 1 or 2 and progress starts at 1; resetting both states to 0 drops
            // any 1 left by an earlier task.
            this.totalCount = passwordCount + bookmarkCount;
            this.progress = 1;
            this.passwordItem.state = 0;
            this.bookmarkItem.state = 0;
        }

        /**
         * Scenario 1 uses a plain Toast; otherwise a snackbar built with 2500 goes through the
         * host's message queue.
         */
        public final void showToast(int message) {
            if (scenario == 1) {
                Toast.makeText(host.context, message, Toast.LENGTH_SHORT).show();
            } else {
                host.messages.show(new SnackbarMessage(host.context.getString(message), 2500));
            }

        }

        /**
         * The dialog is queued for the host's context rather than shown directly, and receives the
         * row and the follow-up Runnable.
         */
        public final void showConfirmation(int titleRes, int messageRes, String counter, ClearItem item, Runnable next) {
            ClearConfirmationDialog dialog = new ClearConfirmationDialog(messageRes, titleRes, counter, item, next);
            DialogQueues.get(host.context).enqueue(dialog);
        }

        @Override
        public final void run() {
            String counter;
            // Example with both confirmations due: the first call formats progress 1 with total 2,
            // the second 2 with 2, and the third clears. With only one due, the counter is null.
            if (this.totalCount > 1) {
                counter = host.context.getString(R.string.number_and_total, new Object[]{this.progress, this.totalCount});
            } else {
                counter = null;
            }

            if (this.clearPasswords) {
                this.clearPasswords = false;
                // State 1 makes isActive false for this row while its confirmation is queued.
                this.passwordItem.state = 1;
                this.showConfirmation(R.string.settings_clear_passwords_confirmation_title, R.string.settings_clear_passwords_confirmation_message, counter, this.passwordItem, this);
            } else if (this.clearBookmarks) {
                this.clearBookmarks = false;
                this.bookmarkItem.state = 1;
                this.showConfirmation(R.string.settings_clear_bookmarks_confirmation_title, R.string.settings_clear_bookmarks_confirmation_message, counter, this.bookmarkItem, this);
            } else {
                boolean disablePasswordSync;
                boolean syncEnabled;
                // Sync is turned off only for an active row at state 3 whose sync is still on now;
                // this is checked again rather than reusing the constructor's result.
                if (this.passwordItem.isActive() && this.passwordItem.state == 3) {
                    if (AppServices.getSync().isSyncing()) {
                        syncEnabled = SyncStateManager.containsDevice(3);
                    } else {
                        syncEnabled = false;
                    }

                    if (syncEnabled) {
                        disablePasswordSync = true;
                    } else {
                        disablePasswordSync = false;
                    }
                } else {
                    disablePasswordSync = false;
                }

                boolean disableBookmarkSync = false;
                if (this.bookmarkItem.isActive()) {
                    if (this.bookmarkItem.state == 3) {
                        if (AppServices.getSync().isSyncing()) {
                            syncEnabled = SyncStateManager.containsDevice(1);
                        } else {
                            syncEnabled = false;
                        }

                        if (syncEnabled) {
                            disableBookmarkSync = true;
                        } else {
                            disableBookmarkSync = false;
                        }
                    }
                }

                // When both apply, one combined toast is shown instead of two.
                if (disablePasswordSync && disableBookmarkSync) {
                    SyncDisabler.disable(3, AppServices.getSync(), host.syncHandler);
                    SyncDisabler.disable(1, AppServices.getSync(), host.syncHandler);
                    this.showToast(R.string.settings_password_bookmark_sync_disabled);
                } else {
                    if (disablePasswordSync) {
                        SyncDisabler.disable(3, AppServices.getSync(), host.syncHandler);
                        this.showToast(R.string.settings_password_sync_disabled);
                    }

                    if (disableBookmarkSync) {
                        SyncDisabler.disable(1, AppServices.getSync(), host.syncHandler);
                        this.showToast(R.string.settings_bookmark_sync_disabled);
                    }
                }

                EnumSet clearedTypes = EnumSet.noneOf(BrowsingDataType.class);
                EnumSet keptTypes = EnumSet.noneOf(BrowsingDataType.class);
                int clearedCount = 0;
                // Each active row clears its category with ClearOptions(2); every other row's type
                // goes to keptTypes, and both sets are reported afterwards.
                for (ClearItem item : (ArrayList<ClearItem>) items) {
                    ClearCategory.HistoryParams params = host;
                    boolean active = item.isActive();
                    ClearCategory.Entry category = item.category;
                    boolean cleared;
                    if (!active) {
                        cleared = false;
                    } else {
                        category.clear(params, new ClearOptions(2));
                        cleared = true;
                    }

                    if (cleared) {
                        clearedTypes.add(category.type);
                        clearedCount++;
                        continue;
                    }

                    keptTypes.add(category.type);
                }

                AppServices.getNotifications().reportDataCleared(clearedTypes, keptTypes);
                // Only when every row, hidden ones included, was cleared are a preferences file
                // wiped and the crash counter reset.
                if (clearedCount == items.size()) {
                    host.context.getSharedPreferences("yandex_search_deal", 0).edit().clear().apply();
                    CrashCounter.reset(CrashCounter.getInstance());
                }

                if (clearedCount > 0) {
                    this.showToast(R.string.browsing_data_cleared);
                    // The activity is fetched before onDismissRequested so it can still be
                    // notified after the fragment is dismissed.
                    ClearCategory.Host activityHost = (ClearCategory.Host) requireActivity();
                    ClearDataFragment.this.onDismissRequested(false);
                    activityHost.onDataCleared();
                }
            }

            // Incremented after every call, including the final clearing one.
            ++this.progress;
        }
    }
}
