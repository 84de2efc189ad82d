/*
 * Defines a wallpaper sheet message action. Each response waits until variables are ready and an
 * activity is active, then shows a wallpaper picker with the configured texts and wallpaper IDs.
 * The picker is shown only when the current activity is a BrowserActivity. trackPrimaryAction lets
 * callers record a primary action event for the message.
 */
package com.evlefen.messagetemplates;

import android.app.Activity;

import com.evlefen.ActionArgs;
import com.evlefen.ActionContext;
import com.evlefen.Leanplum;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.callbacks.ActionCallback;
import com.evlefen.callbacks.PostponableAction;
import com.evlefen.callbacks.VariablesChangedCallback;
import com.opera.android.BrowserActivity;

import unnamed.ListenerRunnable;
import unnamed.WallpaperSeasonPicker;

public class OperaWallpaperSheet {
    private static final String NAME = "Wallpaper Sheet";

    /**
     * Returns without showing anything or reporting anything when the current activity is not a
     * BrowserActivity.
     */
    private static void initializeSheetRequest(ActionContext actionContext) {
        Activity currentActivity = LeanplumActivityHelper.getCurrentActivity();

        if(!(currentActivity instanceof BrowserActivity)) {
            return;
        }

        // All text arguments default to null in register, so null values may reach the picker
        // unchanged.
        String title = actionContext.stringNamed("Title");
        String message =  actionContext.stringNamed("Message");
        String primaryText =  actionContext.stringNamed(TemplateArgs.PRIMARY_TEXT);
        String secondaryText =  actionContext.stringNamed(TemplateArgs.SECONDARY_TEXT);
        String wallpaperIds =  actionContext.stringNamed(TemplateArgs.WALLPAPER_IDS);

        WallpaperSeasonPicker.show(currentActivity, 1, wallpaperIds, title, message, primaryText, secondaryText, new ListenerRunnable(actionContext, 4), false);
    }

    /**
     * Records a "Primary Action" message event with value 0.0 only when the flag is true;
     * otherwise the call does nothing.
     */
    private static void sendPrimaryActionEvent(ActionContext actionContext, boolean hasActionContext) {
        if(hasActionContext) {
            actionContext.trackMessageEvent("Primary Action", 0.0D, null, null);
        }
    }

    public static void trackPrimaryAction(ActionContext actionContext, boolean hasActionContext) {
        sendPrimaryActionEvent(actionContext, hasActionContext);
    }

    public static void initialize(ActionContext actionContext) {
        initializeSheetRequest(actionContext);
    }

    /**
     * Registers the action with null text defaults and an empty wallpaper ID string, deferring
     * each response the same way as the general sheet template.
     */
    public static void register() {
        Leanplum.defineAction(NAME, 3, new ActionArgs()
                .with("Title", null)
                .with("Message", null)

                .with(TemplateArgs.PRIMARY_TEXT, null)
                .with(TemplateArgs.SECONDARY_TEXT, null)

                .with(TemplateArgs.WALLPAPER_IDS, ""), new ActionCallback() {
            @Override
            public boolean onResponse(final ActionContext actionContext) {
                Leanplum.addOnceVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
                    @Override
                    public void variablesChanged() {
                        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
                            @Override
                            public void run() {
                                initialize(actionContext);
                            }
                        });
                    }
                });

                return true;
            }
        });
    }

    /**
     * Argument names that must match between register and the lookups in initializeSheetRequest.
     */
    public static class TemplateArgs extends MessageTemplateConstants.Args {
        static final String PRIMARY_TEXT = "Primary Text";
        static final String SECONDARY_TEXT = "Secondary Text";
        static final String WALLPAPER_IDS = "Wallpaper IDs";

        private TemplateArgs() {
        }
    }
}
