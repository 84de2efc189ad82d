// Stand-in for the in-app messaging SDK's action callback: the handler a defined action runs when
// a message of that action is triggered.
package com.evlefen.callbacks;

import com.evlefen.ActionContext;

public abstract class ActionCallback {
    /** Returns whether the action was handled. */
    public abstract boolean onResponse(ActionContext context);
}
