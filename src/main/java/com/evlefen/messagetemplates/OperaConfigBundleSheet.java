/*
 * Defines the "Config Bundle Sheet" action and, when it fires, builds the sheet's content and
 * hands it to the browser to show. register declares title, message, primary text and an avatar
 * image file. Its callback defers the work through the helper class until variables have changed
 * and no downloads are pending. initializeSheetRequest chains three steps: a first step on the
 * main thread whose Bitmap result feeds a background content step, then a step that creates the
 * sheet. That last step tracks a "Primary Action" event when the user interacts with the sheet.
 */
package com.evlefen.messagetemplates;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlefen.ActionArgs;
import com.evlefen.ActionContext;
import com.evlefen.Leanplum;
import com.evlefen.callbacks.ActionCallback;
import com.opera.android.ui.UiRequest;
import com.opera.android.wallpaper.WallpaperManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BrowserEventSink;
import unnamed.ChainedTask;
import unnamed.ConfigBundleSheet;
import unnamed.EmptyLists;
import unnamed.EnumHelpers;
import unnamed.IoUtils;
import kotlin.Unit;
import unnamed.MainBrowserListener;
import unnamed.ReportLevel;
import unnamed.TaskExecutor;

public final class OperaConfigBundleSheet {
    private static final String ARG_AVATAR_IMAGE = "Avatar Image";
    private static final String ARG_PRIMARY_TEXT = "Primary Text";
    public static final String NAME = "Config Bundle Sheet";
    public static final String PARAM_CAROUSEL_WALLPAPERS = "carousel_wallpapers";
    /**
     * The single shared instance, through which the helper class reaches initializeSheetRequest.
     */
    public static final OperaConfigBundleSheet INSTANCE = new OperaConfigBundleSheet();

    private OperaConfigBundleSheet() {
    }

    /**
     * Decodes the "Avatar Image" file stream from the action context and closes the stream even
     * when decoding throws; BitmapFactory.decodeStream returns null for data it cannot decode.
     */
    public static final Bitmap decodeAvatarImage(ActionContext ctx) {
        InputStream inputStream = ctx.streamNamed("Avatar Image");
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Returns null when there are no contextual values, no parameters, no carousel_wallpapers
     * entry, or a value that is not a List. Otherwise it keeps only the String items, so ["a", 3,
     * "b"] yields ["a", "b"].
     */
    private final List<String> extractCarouselWallpapers(ActionContext ctx) {
        ArrayList<String> wallpapers;
        Map parameters;
        Object value;
        ActionContext.ContextualValues contextualValues = ctx.getContextualValues();
        if (contextualValues == null || (parameters = contextualValues.parameters) == null || (value = parameters.get("carousel_wallpapers")) == null || !(value instanceof List)) {
            wallpapers = null;
        } else {
            wallpapers = new ArrayList<>();
            for (Object item : (Iterable) value) {
                if (item instanceof String) {
                    wallpapers.add((String) item);
                }
            }
        }
        return wallpapers;
    }

    public final void register(final TaskExecutor taskExecutor, final BrowserEventSink usageReporter) {
        // No defaults: every argument starts as null, unlike the alert and confirm templates.
        ActionArgs args = new ActionArgs().with("Title", null).with("Message", null).with(ARG_PRIMARY_TEXT, null).withFile(ARG_AVATAR_IMAGE, null);
        Leanplum.defineAction(NAME, 3, args, new ActionCallback() {
            @Override
            public boolean onResponse(final ActionContext context) {
                // A one-time handler is added for each triggered action; it fires once variables
                // have changed and no downloads are pending.
                Leanplum.addOnceVariablesChangedAndNoDownloadsPendingHandler(
                        new OperaConfigBundleSheet$register$1$onResponse$1(context, taskExecutor, usageReporter));
                return true;
            }
        });
    }

    final void initializeSheetRequest(ActionContext context, TaskExecutor taskExecutor, BrowserEventSink usageReporter, WallpaperManager wallpaperManager, MainBrowserListener browserListener) {
        // The first step runs on the main thread, and its result is the Bitmap that the content
        // step receives.
        final ChainedTask.ChainBuilder chain = taskExecutor.submitMain(new EnumHelpers());
        final ChainedTask.ChainBuilder contentStep = taskExecutor.submitBackground((Bitmap bitmap) -> {
            // Without an avatar no sheet is shown. The failure is only reported at ERROR level.
            if (bitmap == null) {
                usageReporter.onTabLoad("Unable to load avatar image for config bundle sheet", ReportLevel.ERROR);
                return null;
            }
            List<String> extractCarouselWallpapers = INSTANCE.extractCarouselWallpapers(context);
            if (extractCarouselWallpapers == null) {
                // Missing or malformed wallpaper data becomes an empty list, so Content always
                // receives a non-null list.
                extractCarouselWallpapers = EmptyLists.EMPTY;
            }
            return new ConfigBundleSheet.Content(context.stringNamed("Title"), context.stringNamed("Message"), context.stringNamed(ARG_PRIMARY_TEXT), bitmap, extractCarouselWallpapers);
        });
        // The sheet is made and queued on the main thread by the browser's sheet factory.
        contentStep.chainTo(taskExecutor.submitBackground((ConfigBundleSheet.Content content) -> {
            // A null content means the avatar step already reported its failure, so no sheet is
            // created.
            if (content == null) {
                return Unit.INSTANCE;
            }
            ConfigBundleSheet.FinishListener finishListener = new ConfigBundleSheet.FinishListener() {
                @Override
                public void onFinished(UiRequest.Dismissal.DismissReason closeReason) {
                    // Only a USER_INTERACTION close tracks the event, with value 0.0; any other
                    // close reason tracks nothing.
                    if (closeReason == UiRequest.Dismissal.DismissReason.USER_INTERACTION) {
                        context.trackMessageEvent("Primary Action", 0.0d, null, null);
                    }
                }
            };
            browserListener.create(wallpaperManager, content, finishListener);
            return Unit.INSTANCE;
        }));
        // Links the first step to the content step, which is already linked to the show step
        // above.
        chain.chainTo(contentStep);
        // Runs only after all steps are chained, with the action context as input.
        chain.buildAndRun(context);
    }
}
