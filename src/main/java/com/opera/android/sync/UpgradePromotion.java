package com.opera.android.sync;

import com.opera.android.autofill.PasswordManager;
import com.opera.android.utilities.MainThread;

import unnamed.DelayedAction;
import unnamed.TaskRunnable;

/**
 * The promotion that asks a user of an older sync account to upgrade it (add an e-mail). The
 * engine answers two questions: whether the account can be upgraded (onPromotionResult) and
 * whether sync is running for it (onSyncStatusResult); the promotion shows only when both hold.
 * Places: 0 the sync settings' add-e-mail banner, 1 the bookmarks list, 2 the passwords list;
 * the first two can be dismissed for this run.
 */
public final class UpgradePromotion {
    public PasswordManager passwordManager;
    public boolean dismissed;
    public boolean addEmailDismissed;
    public boolean upgradable;
    public boolean syncActive;

    public UpgradePromotion() {
        // The engine calls run on the main thread: the first one also makes the password manager.
        MainThread.post(new DelayedAction(this, 6));
    }

    /** Asks the engine again whether sync is running, once the first answer has come. */
    public final void refresh() {
        if (passwordManager != null) {
            MainThread.post(new TaskRunnable(this, 22));
        }
    }

    public static void onPromotionResult(UpgradePromotion promotion, boolean upgradable) {
        promotion.upgradable = upgradable;
        if (upgradable) {
            promotion.refresh();
        }
    }

    public static void onSyncStatusResult(UpgradePromotion promotion, Boolean active) {
        promotion.syncActive = active != null && active;
    }

    public final boolean isApplicable(int place) {
        if (!upgradable || !syncActive) {
            return false;
        }
        switch (place) {
            case 0:
                return !addEmailDismissed;
            case 1:
                return !dismissed;
            default:
                return true;
        }
    }

    public final boolean shouldShow(int place) {
        return isApplicable(place);
    }

    public final boolean shouldPromote(int place) {
        return isApplicable(place);
    }
}
