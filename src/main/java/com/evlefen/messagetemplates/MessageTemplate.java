/*
 * Contract for a message template: it supplies a name and default arguments, and handles the
 * action context when its action fires.
 */
package com.evlefen.messagetemplates;

import android.content.Context;

import com.evlefen.ActionArgs;
import com.evlefen.ActionContext;

public interface MessageTemplate {
    ActionArgs createActionArgs(Context context);

    String getName();

    void handleAction(ActionContext context);

    default boolean waitFilesAndVariables() {
        return false;
    }
}
