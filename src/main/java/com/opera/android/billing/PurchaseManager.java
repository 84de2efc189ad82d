package com.opera.android.billing;

import unnamed.Controller;

/** The purchase flow's steps (SwitchCallback5 kind 12 runs one on the purchase controller). */
public interface PurchaseManager {
    /** A purchase step to run on the controller once its pending purchase is cleared. */
    interface Request {
        void run(Controller controller);
    }
}
