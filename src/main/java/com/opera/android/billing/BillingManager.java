package com.opera.android.billing;

import unnamed.PremiumSubscriptionSheet;

/** The premium subscription sheet's billing steps (SwitchCallback5 kind 11 runs one on the sheet). */
public interface BillingManager {
    /** A billing step to run on the subscription sheet. */
    interface Request {
        void run(PremiumSubscriptionSheet sheet);
    }
}
