/*
 * Builds and queues a bottom sheet for a message action, with a title, a message, up to two
 * buttons and an optional image or Lottie animation. register defines the action, and each
 * response is deferred until variables are ready and an activity is active, then enters
 * initializeSheetRequest. That method may skip the sheet entirely by reporting the primary action
 * URL. If the text holds placeholders, the work is handed to the subscription plans provider, and
 * the lookup result later comes back through handleSubstitutionResult. Otherwise queueSheetRequest
 * loads any resource off the main thread and hands a SheetFactory to the activity's sheet queue.
 */
package com.evlefen.messagetemplates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evlefen.ActionArgs;
import com.evlefen.ActionContext;
import com.evlefen.Leanplum;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.callbacks.ActionCallback;
import com.evlefen.callbacks.PostponableAction;
import com.evlefen.callbacks.VariablesChangedCallback;
import com.evlefen.internal.Util;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.Tab;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.SheetQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.airbnb.lottie.LottieComposition;
import unnamed.ArgumentLookup;
import unnamed.AppRuntimeException;
import unnamed.AppServices;
import unnamed.AsyncTaskRunner;
import unnamed.ChoiceValue;
import unnamed.DelayedRunnable;
import unnamed.PromptType;
import unnamed.IoUtils;
import unnamed.Level4;
import com.airbnb.lottie.LottieCompositionFactory;
import unnamed.SheetContent;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.SheetRequestTask;
import unnamed.SubscriptionPlans;
import unnamed.SubstitutionException;
import unnamed.Substitutor;
import unnamed.UriClassifier;
import unnamed.ReportLevel;
import unnamed.UrlUtils;

public class OperaSheet {
    /**
     * Action name passed to Leanplum.defineAction in register.
     */
    private static final String NAME = "Sheet";

    /**
     * Hands a sheet factory to the current activity's sheet queue. The request is silently dropped
     * if there is no current activity, the service is absent, or the activity is finishing.
     */
    private static void addSheetRequest(SheetPresenter.SheetFactory sheetFactory) {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();

        if(activity == null) {
            return;
        }

        // The sheet queue is fetched as a custom system service from the activity itself, so it
        // exists only on activities that provide that service name.
        RequestQueue queue = (SheetQueue)activity.getSystemService("com.opera.android.ui.SHEET_QUEUE_SERVICE");

        if (queue != null && !activity.isFinishing()) {
            queue.enqueue(sheetFactory);
        }

    }

    /**
     * Returns a factory rather than a sheet, so the sheet is built only when the queue asks for it
     * with a host and tab. The title and message are already final, substituted text at this
     * point.
     */
    private static SheetPresenter.SheetFactory createSheetRequest(final ActionContext actionContext, final ResourceWrapper resourceWrapper, final String title, final String message) {
        return new SheetPresenter.SheetFactory() {
            @Override
            public SheetPresenter createSheet(final SheetHost host, final Tab tab) {
                // A secondary button needs both the HAS_SECONDARY_BUTTON flag and non-empty text,
                // while the primary button needs only non-empty text.
                boolean primaryAction = !TextUtils.isEmpty(actionContext.stringNamed(TemplateArgs.PRIMARY_TEXT));
                boolean secondaryAction = actionContext.booleanNamed(TemplateArgs.HAS_SECONDARY_BUTTON) && !TextUtils.isEmpty(actionContext.stringNamed(TemplateArgs.SECONDARY_TEXT));
                // buttons counts the visible buttons and is reported with every history entry; for
                // example, with the defaults "OK" and no secondary button it is 1, and with both
                // buttons it is 2.
                final int buttons = (primaryAction ? 1 : 0) + (secondaryAction ? 1 : 0);
                SheetContent.Builder builder = new SheetContent.Builder(host);

                builder.title = title;
                builder.message = message;

                // An animation takes precedence over a bitmap; resource loading fills at most one
                // of the two.
                if (resourceWrapper.lottieComposition != null) {
                    builder.lottieComposition = resourceWrapper.lottieComposition;
                } else {
                    builder.image = resourceWrapper.image;
                }

                if (primaryAction) {
                    final String primaryButtonText = actionContext.stringNamed(TemplateArgs.PRIMARY_TEXT);
                    // Clicking the primary button records a history entry, runs the tracked
                    // primary action, then dismisses the sheet as a user interaction.
                    final Callback<SheetContent> primaryCallback = sheet -> {
                        AppServices.getNotifications().onHistoryEntry(PromptType.SHEET, Level4.LOW, buttons, resourceWrapper.status);
                        actionContext.runTrackedActionNamed(TemplateArgs.PRIMARY_ACTION);
                        sheet.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                    };

                    builder.primaryButtonText = primaryButtonText;
                    builder.primaryCallback = primaryCallback;
                }

                if (secondaryAction) {
                    final String secondaryButtonText = actionContext.stringNamed(TemplateArgs.SECONDARY_TEXT);
                    final Callback<SheetContent> secondaryCallback = sheet -> {
                        AppServices.getNotifications().onHistoryEntry(PromptType.SHEET, Level4.MEDIUM, buttons, resourceWrapper.status);
                        actionContext.runTrackedActionNamed(TemplateArgs.SECONDARY_ACTION);
                        sheet.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                    };

                    builder.secondaryButtonText = secondaryButtonText;
                    builder.secondaryCallback = secondaryCallback;
                }

                // Only a CANCELLED dismissal is logged here, because button clicks already logged
                // their own entry before dismissing with USER_INTERACTION.
                builder.dismissCallback = argument -> {
                    if (argument == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                        AppServices.getNotifications().onHistoryEntry(PromptType.SHEET, Level4.HIGH, buttons, resourceWrapper.status);
                    }
                };

                return new SheetContent(host, builder);
            }
        };
    }

    /**
     * A null bitmap from decodeStream, meaning the bytes did not decode, is reported as
     * LOAD_FAILED rather than thrown.
     */
    private static ResourceWrapper getImageFromInputStream(InputStream is) {
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        ChoiceValue status = ChoiceValue.LOAD_FAILED;

        if (bitmap != null) {
            status = ChoiceValue.IMAGE_LOADED;
        }

        return new ResourceWrapper(bitmap, null, status);
    }

    private static ResourceWrapper getLottieFromInputStream(InputStream is) {
        // The animation is parsed synchronously with a null cache key; a failed parse gives a null
        // value and therefore LOAD_FAILED status.
        LottieComposition animationComposition = LottieCompositionFactory.fromJsonInputStreamSync(is, null).getValue();
        ChoiceValue status = ChoiceValue.LOAD_FAILED;

        if (animationComposition != null) {
            status = ChoiceValue.LOTTIE_LOADED;
        }

        return new ResourceWrapper(null, animationComposition, status);
    }

    /**
     * Reads either the Lottie file or the hero image, never both, so when both are configured only
     * the animation is loaded. A missing stream yields FILE_MISSING with no resource.
     */
    private static ResourceWrapper getResourceFromStream(ActionContext actionContext, boolean isLottieFile) {
        InputStream is = actionContext.streamNamed(isLottieFile ? TemplateArgs.LOTTIE_FILE : TemplateArgs.HERO_IMAGE);

        if(is == null) {
            return new ResourceWrapper(null, null, ChoiceValue.FILE_MISSING);
        }

        // The stream is closed in finally, so it is released even if decoding throws.
        try {
            return isLottieFile ? getLottieFromInputStream(is) : getImageFromInputStream(is);
        } finally {
            IoUtils.close(is);
        }
    }

    /**
     * Fails unless the current activity is a BrowserActivity, because only that activity carries
     * the subscription plans provider.
     */
    private static SubscriptionPlans getSubscriptionPlansProvider() throws IllegalStateException {
        Activity currentActivity = LeanplumActivityHelper.getCurrentActivity();

        if(!(currentActivity instanceof BrowserActivity)) {
            throw new IllegalStateException("Current activity is not a BrowserActivity");
        }

        return ((BrowserActivity)currentActivity).subscriptionPlans.get();
    }

    /**
     * Reports a plain failure message with ERROR level but, unlike reportTemplateException, sends
     * nothing to the crash reporter.
     */
    private static void reportTemplateFailure(String message) {
        AppServices.getNotifications().onTabLoad(message, ReportLevel.ERROR);
    }

    private static void reportTemplateException(Exception exception) {
        CrashReporter.report(exception);
        AppServices.getNotifications().onTabLoad(exception.getMessage(), ReportLevel.ERROR);
    }

    /**
     * Decides between dispatching the primary action URL directly, substituting placeholders
     * first, or queuing the sheet as is.
     */
    private static void initializeSheetRequest(Context context, ActionContext actionContext) {
        int urlType;
        String actionUrl = getPrimaryActionUrl(actionContext);

        // Some primary action URLs are dispatched directly instead of showing the sheet
        if(UrlUtils.isUrl(actionUrl)) {
            // Classification results 2 and 8 are reported as OPEN_IN_TAB and 4 as OPEN_EXTERNAL,
            // and each returns without a sheet; any other result, or a value that is not a URL,
            // continues to the sheet.
            urlType = UriClassifier.classify(Uri.parse(actionUrl), context);

            if(urlType == 2) {
                AppServices.getNotifications().onTabLoad(actionUrl, ReportLevel.OPEN_IN_TAB);
                return;
            }

            if (urlType == 4) {
                AppServices.getNotifications().onTabLoad(actionUrl, ReportLevel.OPEN_EXTERNAL);
                return;
            }

            if(urlType == 8) {
                AppServices.getNotifications().onTabLoad(actionUrl, ReportLevel.OPEN_IN_TAB);
                return;
            }
        }

        // A file argument counts only when it is non-empty and not the literal "None".
        boolean hasLottieFile = !TextUtils.isEmpty(actionContext.stringNamed(TemplateArgs.LOTTIE_FILE)) && !actionContext.stringNamed(TemplateArgs.LOTTIE_FILE).equals("None");
        boolean hasImage = !TextUtils.isEmpty(actionContext.stringNamed(TemplateArgs.HERO_IMAGE)) && !actionContext.stringNamed(TemplateArgs.HERO_IMAGE).equals("None");
        // Missing title or message becomes an empty string, so substitution and the sheet builder
        // never receive null.
        String title = actionContext.stringNamed("Title");
        if (title == null) {
            title = "";
        }

        String message = actionContext.stringNamed("Message");
        if (message == null) {
            message = "";
        }

        // The message is scanned only when the title has no placeholder. Either string is walked
        // to its end from each placeholder's start plus length, so a SubstitutionException
        // anywhere in the scanned string aborts the whole action after being reported.
        boolean hasPlaceholder = false;
        try {
            Substitutor.Placeholder placeholder = Substitutor.find(0, title);

            if(placeholder != null) {
                hasPlaceholder = true;
                while (placeholder != null) {
                    placeholder = Substitutor.find(placeholder.start + placeholder.length, title);
                }
            } else {
                placeholder = Substitutor.find(0, message);
                if(placeholder != null) {
                    hasPlaceholder = true;
                    while (placeholder != null) {
                        placeholder = Substitutor.find(placeholder.start + placeholder.length, message);
                    }
                }
            }
        } catch (SubstitutionException exception) {
            reportTemplateException(exception);
            return;
        }

        if (hasPlaceholder) {
            performSubstitutionAndMaybeQueueSheetRequest(actionContext, title, message, hasLottieFile, hasImage);
        } else {
            queueSheetRequest(actionContext, title, message, hasLottieFile, hasImage);
        }
    }

    /**
     * Copies the arguments into final locals for the task, then needs the subscription plans
     * provider; without a BrowserActivity the error is reported and no sheet is shown.
     */
    private static void performSubstitutionAndMaybeQueueSheetRequest(ActionContext actionContext, String title, String message, boolean hasLottieFile, boolean hasImage) {
        final ActionContext substitutionActionContext = actionContext;
        final String substitutionTitle = title;
        final String substitutionMessage = message;
        final boolean substitutionHasLottieFile = hasLottieFile;
        final boolean substitutionHasImage = hasImage;

        SubscriptionPlans subscriptionPlansProvider;
        try {
            subscriptionPlansProvider = getSubscriptionPlansProvider();
        } catch (IllegalStateException exception) {
            reportTemplateException(exception);
            return;
        }

        SheetRequestTask task = new SheetRequestTask(substitutionActionContext, substitutionTitle, substitutionMessage, substitutionHasLottieFile, substitutionHasImage);
        // The task is wrapped with MainThread.removeCallbacks and a seconds unit, added to the
        // provider's pending list, and flush is called right away.
        DelayedRunnable delayedRunnable = new DelayedRunnable(task, MainThread.removeCallbacks, TimeUnit.SECONDS);
        subscriptionPlansProvider.pending.add(delayedRunnable);
        subscriptionPlansProvider.flush();
    }

    /**
     * With no file argument, the sheet is queued at once with NO_RESOURCE status. Otherwise the
     * resource is decoded in an AsyncTask and the sheet is queued from onPostExecute.
     */
    private static void queueSheetRequest(ActionContext actionContext, String title, String message, boolean hasLottieFile, boolean hasImage) {
        if (!hasLottieFile && !hasImage) {
            // No resource
            SheetPresenter.SheetFactory sheetRequest = createSheetRequest(actionContext, new ResourceWrapper(null, null, ChoiceValue.NO_RESOURCE), title, message);
            addSheetRequest(sheetRequest);
        } else {
            final boolean substitutionHasLottieFile = hasLottieFile;

            final ActionContext substitutionActionContext = actionContext;
            final String substitutionTitle = title;
            final String substitutionMessage = message;

            // doInBackground does the stream decoding off the main thread, and onPostExecute
            // builds and enqueues the sheet back on it.
            AsyncTask<Void, Void, ResourceWrapper> asyncTask = new AsyncTask<Void, Void, ResourceWrapper>() {
                @Override
                public ResourceWrapper doInBackground(Void... voids) {
                    return loadResource(substitutionActionContext, substitutionHasLottieFile);
                }

                @Override
                public void onPostExecute(ResourceWrapper resourceWrapper) {
                    SheetPresenter.SheetFactory sheetRequest = buildSheetRequest(substitutionActionContext, resourceWrapper, substitutionTitle, substitutionMessage);
                    enqueueSheet(sheetRequest);
                }
            };

            // If the runner does not start the task, the resource is loaded synchronously on the
            // calling thread, so the sheet is still shown.
            if (!AsyncTaskRunner.execute(asyncTask, new Void[0])) {
                ResourceWrapper resourceWrapper = getResourceFromStream(actionContext, hasLottieFile);
                SheetPresenter.SheetFactory sheetRequest = createSheetRequest(actionContext, resourceWrapper, title, message);
                addSheetRequest(sheetRequest);
            }
        }
    }

    /**
     * Returns the "URL" entry of the primary action's argument map, or null when the argument is
     * not a map or has no URL.
     */
    private static String getPrimaryActionUrl(ActionContext actionContext) {
        Object value = actionContext.objectNamed(TemplateArgs.PRIMARY_ACTION);

        if(value instanceof Map) {
            Map<String, Object> properties = (Map)value;
            Object url = properties.get("URL");
            if(url != null) {
                return (String)url;
            }
        }

        return null;
    }

    /**
     * Applies the lookup result. An error result is reported as a failure; a success builds a
     * Substitutor from its text, substitutes both title and message, and queues the sheet.
     */
    private static void resolveSubstitution(final ActionContext actionContext, final String title, final String message, final boolean hasLottieFile, final boolean hasImage, final ArgumentLookup.Result result) {
        ArgumentLookup.Handler argumentLookupResultHandler = new ArgumentLookup.Handler() {
            @Override
            public void handleArgumentLookupResult(ArgumentLookup.ErrorResult errorResult) {
                reportFailure(errorResult.message);
            }

            @Override
            public void handleArgumentLookupResult(ArgumentLookup.SuccessResult successResult) {
                String refMessage = successResult.text;
                Substitutor substitutor = new Substitutor(refMessage);

                try {
                    String substitutedTitle = substitutor.substitute(title);
                    String substitutedMessage = substitutor.substitute(message);
                    // Substituted text goes straight to queueSheet, skipping the URL check and the
                    // placeholder scan done in initializeSheetRequest.
                    queueSheet(actionContext, substitutedTitle, substitutedMessage, hasLottieFile, hasImage);
                } catch (AppRuntimeException | SubstitutionException exception) {
                    reportException(exception);
                }

            }
        };

        // Ordinal 0 is handled as a SuccessResult and 1 as an ErrorResult; any other ordinal is
        // ignored, so no sheet and no report follow.
        switch (result.kind.ordinal()) {
            case 0:
                argumentLookupResultHandler.handleArgumentLookupResult((ArgumentLookup.SuccessResult) result.value);
                break;
            case 1:
                argumentLookupResultHandler.handleArgumentLookupResult((ArgumentLookup.ErrorResult) result.value);
        }
    }

    /**
     * The public static methods from here on only forward to the private implementations, giving
     * other classes access to each stage.
     */
    public static void handleSubstitutionResult(ActionContext actionContext, String title, String message, boolean hasLottieFile, boolean hasImage, ArgumentLookup.Result result) {
        resolveSubstitution(actionContext, title, message, hasLottieFile, hasImage, result);
    }

    public static void enqueueSheet(SheetPresenter.SheetFactory sheetRequest) {
        addSheetRequest(sheetRequest);
    }

    public static void queueSheet(ActionContext actionContext, String title, String message, boolean hasLottieFile, boolean hasImage) {
        queueSheetRequest(actionContext, title, message, hasLottieFile, hasImage);
    }

    public static ResourceWrapper loadResource(ActionContext actionContext, boolean hasLottieFile) {
        return getResourceFromStream(actionContext, hasLottieFile);
    }

    public static SheetPresenter.SheetFactory buildSheetRequest(ActionContext actionContext, ResourceWrapper resourceWrapper, String title, String message) {
        return createSheetRequest(actionContext, resourceWrapper, title, message);
    }

    public static void initializeSheet(Context context, ActionContext actionContext) {
        initializeSheetRequest(context, actionContext);
    }

    public static void reportException(RuntimeException exception) {
        reportTemplateException(exception);
    }

    public static void reportFailure(String failureReason) {
        reportTemplateFailure(failureReason);
    }

    /**
     * Declares the template's arguments with defaults: the app name as title, "OK" as the only
     * button, and empty file and action slots. Each response is delayed until the
     * variables-changed-and-no-downloads-pending handler fires once, and then until an activity is
     * active, before the sheet request is initialized.
     */
    public static void register(final Context context) {
        Leanplum.defineAction(NAME, 3, new ActionArgs()
                .with("Title", Util.getApplicationName(context))
                .with("Message", "Confirmation message goes here.")

                .with(TemplateArgs.PRIMARY_TEXT, "OK")
                .with(TemplateArgs.HAS_SECONDARY_BUTTON, Boolean.FALSE)
                .with(TemplateArgs.SECONDARY_TEXT, "")

                .withFile(TemplateArgs.HERO_IMAGE, "")
                .withFile(TemplateArgs.LOTTIE_FILE, "")

                .withAction(TemplateArgs.PRIMARY_ACTION, null)
                .withAction(TemplateArgs.SECONDARY_ACTION, null), new ActionCallback() {
            @Override
            public boolean onResponse(final ActionContext actionContext) {
                Leanplum.addOnceVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
                    @Override
                    public void variablesChanged() {
                        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
                            @Override
                            public void run() {
                                initializeSheet(context, actionContext);
                            }
                        });
                    }
                });

                // Returning true accepts the action at once even though the sheet is shown later.
                return true;
            }
        });
    }

    /**
     * Argument names shared by register and the ActionContext lookups; renaming one without the
     * other makes the lookup return the default or null.
     */
    public static class TemplateArgs extends MessageTemplateConstants.Args {
        /**
         * The text for the primary button.
         */
        final static String PRIMARY_TEXT = "Primary Text";

        static final String SECONDARY_TEXT = "Secondary Text";
        /**
         * Read as a boolean; it shows the secondary button only together with non-empty
         * SECONDARY_TEXT.
         */
        static final String HAS_SECONDARY_BUTTON = "Has Secondary Button";

        /**
         * The action to take when the primary button is pressed. Corresponds to action variable.
         */
        final static String PRIMARY_ACTION = "Primary Action";

        /**
         * The action to take when the secondary button is pressed. Corresponds to action variable.
         */
        final static String SECONDARY_ACTION = "Secondary Action";

        /**
         * An image displayed in the sheet. Corresponds to file variable.
         */
        final static String HERO_IMAGE = "Hero Image";

        /**
         * A Lottie animation file displayed in the sheet. Corresponds to file variable.
         */
        final static String LOTTIE_FILE = "Lottie Animation File";

        private TemplateArgs() {
        }
    }

    /**
     * Result of resource loading, with at most one of image or lottieComposition set. status is
     * one of NO_RESOURCE, FILE_MISSING, LOAD_FAILED, IMAGE_LOADED or LOTTIE_LOADED, and it is
     * passed into every history entry the sheet records.
     */
    public static class ResourceWrapper {
        final public ChoiceValue status;
        final public Bitmap image;
        final public LottieComposition lottieComposition;

        public ResourceWrapper(Bitmap image, LottieComposition lottieComposition, ChoiceValue status) {
            this.image = image;
            this.lottieComposition = lottieComposition;
            this.status = status;
        }
    }
}
