/*
 * Presents a sheet that asks the user to confirm a download. It shows the file's name, icon and
 * target folder, lets the user edit the name and change the folder, and offers play (when
 * allowed), open, save, open-with, fetch-again, keep-both and cancel options. Subclasses supply
 * file lookup, moving, free-space queries and the save itself, and get optional hooks at fixed
 * points. createView must fill binding before show builds the options, resolves the folder and
 * registers lifecycle callbacks, which re-check the folder on each resume until onClosed removes
 * them. Saving goes through commitDownload, which checks the folder and resolves name clashes
 * before handing a SaveOperation to runOperation; animateSheet flies the file icon toward the
 * browser bar before the sheet closes.
 */
package com.opera.android.downloads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.EditTextKeyHandler;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.custom_views.ObservableTextWatcher;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.navigationpanel.NavigationPanelState;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.ui.ViewRequest;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.PackageUtils;
import com.opera.android.widget.SideActionsLayout;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.regex.Pattern;

import unnamed.ToastMessage;
import unnamed.ActivityLifecycleAdapter;
import unnamed.AnimationEndCallback2;
import unnamed.BasicSheetDialogHost;
import unnamed.BrowserAnimationTarget;
import unnamed.ChangeDispatcher;
import unnamed.DispatchingCallback2;
import unnamed.CancelClickListener;
import unnamed.DocumentTreePicker;
import unnamed.CommonUtils;
import unnamed.ContextResources;
import unnamed.ClickHelper;
import unnamed.DispatchAdapter;
import unnamed.DispatchRunnable5;
import unnamed.Document;
import unnamed.DownloadConfirmationSheetBinding;
import unnamed.DownloadFlyAnimationView;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.FileUtils;
import unnamed.FilenameActionHandler;
import unnamed.ThemedSheetHost;
import unnamed.ViewVisitor;
import unnamed.LocalFile;
import unnamed.DocumentQueries;
import unnamed.ObjectUtils;
import unnamed.ObservableValue;
import unnamed.OpenWithClickListener;
import unnamed.ResourceUtils;
import unnamed.RunnableTask;
import unnamed.SaveOperation;
import unnamed.SaveSheetClickListener;
import unnamed.SaveSheetClickListener2;
import unnamed.SheetHost;
import unnamed.DialogThemes;
import unnamed.SheetPresenter;
import unnamed.UiEventListener;
import unnamed.StorageSettingsClickListener;
import unnamed.StringUtils;
import unnamed.SystemUtils;
import unnamed.TaskRunnable13;
import unnamed.ThemeColors;
import unnamed.ViewLookup;
import unnamed.ViewUtils;

public abstract class SaveSheet extends SheetPresenter {
    public final BrowserActivity2 browser;
    /**
     * The item being offered. show sets it and most other methods read it, so they assume show has
     * run.
     */
    public DownloadItem downloadItem;
    /**
     * Where the icon flight is aimed. When it is null, animateSheet skips the flight and closes at
     * once.
     */
    public DownloadAnimationTarget animationSource;
    public DownloadConfirmationSheetBinding binding;
    /**
     * True between startEditing and stopEditing. Both return early when it already has the
     * requested value, so repeated calls change nothing.
     */
    public boolean editing;
    public View saveButton;
    public View existsButton;
    public View openButton;
    /**
     * The name typed by the user, or the item's suggested name when a download already exists at
     * the folder. Null means the item's own file name is used, as getDisplayName shows.
     */
    public String customName;
    /**
     * Recomputed by updateFileIcon from the display name and MIME type. show passes it to
     * isOpenable, so updateFileIcon must run first.
     */
    public DownloadUtils.FileType fileTypeInfo;
    public boolean showOpenOption;
    /**
     * A download already present at the destination, or null. updateVisibility switches between
     * the two option sets on this value.
     */
    public DownloadItem existingItem;
    /**
     * The target folder as either a file URI or a content tree URI. Most methods here branch on
     * its scheme string.
     */
    public Uri destination;
    public final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();
    public Drawable editIcon;
    public Drawable closeIcon;
    public FrameLayout optionsContainer;
    public View keepBothButton;
    public View fetchAgainButton;
    /**
     * The error shown under the save and keep-both options, or null. setErrorText compares the old
     * and new values to decide whether to animate, and updateButtons disables saving while it is
     * set.
     */
    public String errorMessage;
    /**
     * Height in pixels of the extra options panel. resizeOptions sets it, and the size animation
     * in setErrorText uses it as its start or end value.
     */
    public int sheetHeight;
    public ValueAnimator sizeAnimator;

    public abstract void onDismiss();

    public abstract DownloadItem findDownloadItem(Uri destination);

    public abstract DownloadItem findItemAt(Uri uri);

    public abstract void moveFile(DownloadItem item, UiEventListener callback);

    public abstract void onSaveAs(Uri folder, String fileName);

    public abstract void onDownloadSelected(UiEventListener listener);

    /**
     * Returns the free bytes at the path. checkDestination treats a negative value as a folder
     * that is not available.
     */
    public abstract long getFreeSpace(String path);

    public void onOptionsAdded() {
    }

    public abstract void onSetup(Context context, UiEventListener params);

    public void onPreload() {
    }

    public void onSheetShown() {
    }

    public void onSheetHidden() {
    }

    public void onReset() {
    }

    public void onHostPaused() {
    }

    /**
     * Decides whether the plain open option is shown; the default hides it.
     */
    public boolean isOpenable(DownloadUtils.FileType fileTypeInfo) {
        return false;
    }

    /**
     * When true, show adds a play option above all the others; the default adds none.
     */
    public boolean canPlay() {
        return false;
    }

    public void releaseHost() {
    }

    public void onDetach() {
    }

    public void onEditStart() {
    }

    public void onLayoutReady() {
    }

    public void onStart() {
    }

    public void onAnimationSet(DownloadAnimationTarget source) {
    }

    public static final class DialogSheetHost extends BasicSheetDialogHost {
        public DialogSheetHost(Context context) {
            super(context);
        }
    }

    public abstract static class SheetHostFactory extends SheetPresenter.SheetFactory {

        @Override
        public final SheetHost createSheetHost(Context context) {
            // ARC devices get a themed sheet host. Other devices get a dialog whose window pans
            // instead of resizing for the soft keyboard, which keeps the name field in view while
            // editing.
            if (SystemUtils.isArcDevice()) {
                return new ThemedSheetHost(context, DialogThemes.DEFAULT, null);
            }
            unnamed.DialogSheetHost host = new DialogSheetHost(context);
            host.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            return host;
        }
    }

    /**
     * Registered on the application by show and removed in onClosed. Pauses are forwarded only for
     * the browser activity, but the resume of any activity re-runs checkDestination. An error can
     * therefore appear or clear when the user comes back, for example from the storage settings
     * screen or a permission prompt.
     */
    public final class LifecycleCallbacks extends ActivityLifecycleAdapter {
        @Override
        public final void onActivityPaused(Activity activity) {
            if (activity == browser) {
                onHostPaused();
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            checkDestination();
        }
    }

    public SaveSheet(SheetHost host, BrowserActivity2 browser) {
        super(host);
        this.browser = browser;
        // onClosed runs on every dismissal. It undoes the callback registration made in show and
        // then calls onDismiss.
        addListener(this::onClosed);
    }

    /**
     * Runs the save on the calling thread; a subclass may override this to wrap or defer it.
     */
    public void runOperation(SaveOperation operation) {
        operation.run();
    }

    public final String getDisplayName() {
        // A custom name, when set, takes precedence over the item's own file name everywhere the
        // sheet shows or saves the name.
        return customName == null ? downloadItem.getFileName() : customName;
    }

    public void onClosed(UiRequestCoordinator.UiRequest.DismissReason reason) {
        browser.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        onDismiss();
    }

    /** Closes the sheet once the download is on its way. */
    public final void close() {
        dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent; the view this method returns is attached by the sheet host.
        View view = LayoutInflater.from(context).inflate(R.layout.download_confirmation_sheet, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = com.vellatec.R.id.content;
        // A break out of this labeled block jumps to the exception below, with missingId naming
        // the view that was absent. Some required views are only checked for presence and are not
        // passed to the binding.
        bindViews:
        {
            if ((LayoutDirectionLinearLayout) ViewLookup.findChild(view, com.vellatec.R.id.content) == null) {
                break bindViews;
            }
            missingId = R.id.download_filename;
            FilenameEditText filename = (FilenameEditText) ViewLookup.findChild(view, R.id.download_filename);
            if (filename == null) {
                break bindViews;
            }
            missingId = R.id.download_header;
            SideActionsLayout header = (SideActionsLayout) ViewLookup.findChild(view, R.id.download_header);
            if (header == null) {
                break bindViews;
            }
            missingId = R.id.download_icon;
            StylingImageView icon = (StylingImageView) ViewLookup.findChild(view, R.id.download_icon);
            if (icon == null) {
                break bindViews;
            }
            missingId = R.id.download_location_button;
            LayoutDirectionLinearLayout locationButton = (LayoutDirectionLinearLayout) ViewLookup.findChild(view,
                    R.id.download_location_button);
            if (locationButton == null) {
                break bindViews;
            }
            missingId = R.id.download_location_name;
            if ((StylingTextView) ViewLookup.findChild(view, R.id.download_location_name) == null) {
                break bindViews;
            }
            missingId = R.id.dropdown_icon;
            if ((StylingImageView) ViewLookup.findChild(view, R.id.dropdown_icon) == null) {
                break bindViews;
            }
            missingId = R.id.filename_length_indicator;
            StylingTextView lengthIndicator = (StylingTextView) ViewLookup.findChild(view,
                    R.id.filename_length_indicator);
            if (lengthIndicator == null) {
                break bindViews;
            }
            missingId = R.id.folder_icon;
            if ((StylingImageView) ViewLookup.findChild(view, R.id.folder_icon) == null) {
                break bindViews;
            }
            missingId = R.id.options_layout;
            LinearLayout optionsLayout = (LinearLayout) ViewLookup.findChild(view, R.id.options_layout);
            if (optionsLayout == null) {
                break bindViews;
            }
            missingId = R.id.rename_done_button;
            MaterialButton renameDoneButton = (MaterialButton) ViewLookup.findChild(view, R.id.rename_done_button);
            if (renameDoneButton == null) {
                break bindViews;
            }
            missingId = R.id.root_view;
            if ((LinearLayout) ViewLookup.findChild(view, R.id.root_view) == null) {
                break bindViews;
            }
            // The layout's top element is cast to FrameLayout, so the layout must use one there.
            FrameLayout root = (FrameLayout) view;
            missingId = R.id.vpn_enabled_information_content_stub;
            if ((ViewStub) ViewLookup.findChild(view, R.id.vpn_enabled_information_content_stub) == null) {
                break bindViews;
            }
            binding = new DownloadConfirmationSheetBinding(root, filename, header, icon, locationButton,
                    lengthIndicator, optionsLayout, renameDoneButton, root);

            // The edit and close icons are tinted once here; updateEditIcon swaps between them
            // when editing starts and stops.
            Drawable edit = ResourceUtils.getDrawable(getContext2(), R.drawable.ic_material_edit_18dp);
            Context tintContext = getContext2();
            Object colorLock = ContextResources.sLock;
            DrawableCompat.setTint(edit, ContextResources.Api23.getColor(tintContext, R.color.white_70));
            editIcon = edit;
            Drawable close = ResourceUtils.getDrawable(getContext2(), R.drawable.ic_material_close_18dp);
            DrawableCompat.setTint(close, ContextResources.Api23.getColor(getContext2(), R.color.white_70));
            closeIcon = close;

            SideActionsLayout sideActions = binding.downloadHeader;
            sideActions.setMainActionVisible(true, false);
            FilenameEditText name = binding.downloadFilename;
            // The field starts with no focus and no cursor, so a tap reaches the click listener
            // and enters edit mode through startEditing instead of opening the keyboard directly.
            name.setFocusable(false);
            name.setCursorVisible(false);
            name.setOnClickListener(v -> startEditing());
            FilenameTextWatcher watcher = new FilenameTextWatcher();
            // One watcher receives both text changes and the field's keyboard and focus events.
            // Those events end editing without saving.
            name.addTextChangedListener(watcher);
            name.observers.addObserver(watcher);
            name.setOnEditorActionListener(new RenameEditorActionListener());
            // The only input filter sanitizes typed text and caps the whole name at 255 UTF-8
            // bytes.
            name.setFilters(new InputFilter[]{new FilenameLengthFilter()});
            // Focus and visible-rectangle queries on the field are redirected to this header view;
            // see FilenameEditText.
            name.anchorView = sideActions;
            FilenameActionHandler actionHandler = new FilenameActionHandler(this, 4, name);
            // The key handler is created only if the field has none, and it then receives the
            // action handler as its callback.
            if (name.keyHandler == null) {
                name.keyHandler = new EditTextKeyHandler(name);
            }
            name.keyHandler.callback = actionHandler;
            // A tap-guarded click (ClickHelper's wrapper) ends editing and keeps the typed name.
            binding.renameDoneButton.setOnClickListener(ClickHelper.wrap(v -> stopEditing(true)));
            binding.downloadLocationButton.setOnClickListener(v -> chooseLocation());
            return binding.root;
        }
        // This is reached only when a required view was missing, and the exception names that view
        // by its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hands the request to the browser's snackbar queue.
     */
    public void enqueueTask(ViewRequest request) {
        browser.uiController.snackbarQueue.enqueue(request);
    }

    /** Shows the message as a system toast over the browser (long for more than 2 s). */
    public final void showToast(ToastMessage message) {
        Toast.makeText(browser, message.getText(browser),
                message.durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * A content URI is resolved as a document through the browser. A file path has its folder
     * created when missing, and a failed mkdirs returns false at once. In both cases the folder
     * must exist and be writable, so calling this can create directories as a side effect.
     */
    public final boolean isDestinationWritable() {
        Document doc;
        if ("content".equals(destination.getScheme())) {
            doc = Document.fromUri(destination, browser);
        } else {
            File dir = new File(destination.getPath());
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            doc = new LocalFile(dir);
        }
        return doc.exists() && doc.canWrite();
    }

    /**
     * Reverses startEditing. With save true, the typed text becomes customName. With false, as on
     * keyboard dismissal or focus loss, the text is dropped and the previous name stays in effect.
     */
    public final void stopEditing(boolean save) {
        if (!editing) {
            return;
        }
        editing = false;
        updateEditIcon(false);
        binding.downloadLocationButton.setVisibility(View.VISIBLE);
        binding.renameDoneButton.setVisibility(View.INVISIBLE);
        binding.filenameLengthIndicator.setVisibility(View.INVISIBLE);
        binding.downloadHeader.setMainActionVisible(true, false);
        FilenameEditText name = binding.downloadFilename;

        name.setCursorVisible(false);
        name.setFocusable(false);
        name.clearFocus();
        ViewUtils.hideKeyboard(name);
        if (save) {
            customName = name.getText().toString();
        }
        // Clearing the text leaves only the hint, which updateFileIcon sets to the display name,
        // so the field shows the current name while not in edit mode.
        name.setText(null);
        updateFileIcon();
    }

    public final void startEditing() {
        if (editing) {
            return;
        }
        // The hook runs before editing becomes true, so a subclass sees the sheet still in its
        // normal state.
        onEditStart();
        editing = true;
        FilenameEditText name = binding.downloadFilename;
        name.setFocusableInTouchMode(true);
        name.requestFocus();
        binding.downloadHeader.setMainActionVisible(false, true);
        updateEditIcon(true);
        binding.downloadLocationButton.setVisibility(View.INVISIBLE);
        binding.renameDoneButton.setVisibility(View.VISIBLE);
        binding.filenameLengthIndicator.setVisibility(View.VISIBLE);
        name.setCursorVisible(true);
        // The field is filled with the current name and the hint is cleared. stopEditing restores
        // the hint through updateFileIcon.
        name.setText(getDisplayName());
        name.setHint(null);
        String fileName = getDisplayName();
        String extension = FileUtils.getFileExtension(fileName);
        // Only the base name is preselected. For "report.pdf" the extension has 3 characters plus
        // 1 for its dot, so endPos = min(10, 10 - 4) = 6, which selects "report". A name with no
        // extension selects the whole text. The min keeps the selection within the field's length.
        int endPos = Math.min(binding.downloadFilename.length(),
                fileName.length() - (extension.isEmpty() ? 0 : extension.length() + 1));
        binding.downloadFilename.setSelection(0, endPos);
        int delay = getContext2().getResources().getInteger(R.integer.side_actions_anim_duration);
        // A task is posted after the header's side-action animation duration, so it runs once that
        // animation has had time to finish.
        MainThread.postDelayed(new TaskRunnable13(this, 5, name), delay);
    }

    public final void updateEditIcon(boolean cancel) {
        // The close icon shows while editing and the edit icon at all other times.
        Drawable drawable = cancel ? closeIcon : editIcon;
        // The icon sits at the end of the name (mirrored under RTL); the start stays empty.
        binding.downloadFilename.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Inflates one option row into layout and fills its icon and title. A description of 0 means
     * no info text; otherwise the string appears in the secondary text colour. The row is returned
     * so the caller can attach a click listener.
     */
    public final View addOptionView(LayoutInflater inflater, LinearLayout layout, int iconId,
                                    int titleId, int description) {
        View option = inflater.inflate(R.layout.download_sheet_option, layout, false);
        layout.addView(option);

        ImageView icon = option.findViewById(com.vellatec.R.id.icon);
        icon.setImageResource(iconId);
        OptionTextAreaLayout textContainer =
                (OptionTextAreaLayout) option.findViewById(R.id.text_container);
        String title = getContext2().getResources().getString(titleId);
        textContainer.title.setText(title);

        if (description != 0) {
            String info = getContext2().getResources().getString(description);
            textContainer.setTextAndColor(textContainer.infoText, info, null);
        }

        return option;
    }

    public final void updateSizes() {
        long size = downloadItem.getSize();
        // A size of zero or less passes null, which hides the size text and with it the bullet.
        // Otherwise the formatted size appears on the open, save, fetch-again and keep-both
        // options.
        String sizeString = size > 0 ? StringUtils.formatFileSize(getContext2(), size) : null;
        setOptionText(saveButton, sizeString);
        setOptionText(openButton, sizeString);
        setOptionText(fetchAgainButton, sizeString);
        setOptionText(keepBothButton, sizeString);
    }

    public static void setOptionText(View option, String text) {
        OptionTextAreaLayout textContainer = (OptionTextAreaLayout) option.findViewById(
                R.id.text_container);
        textContainer.setTextAndColor(textContainer.sizeText, text, null);
    }

    /**
     * Shows one of two option sets. With no existing item, save and, if openable, open are shown.
     * With an existing item, open-with, keep-both and fetch-again are shown. This method leaves
     * the play and cancel options as they are.
     */
    public final void updateVisibility() {
        if (existingItem == null) {
            saveButton.setVisibility(View.VISIBLE);
            openButton.setVisibility(showOpenOption ? View.VISIBLE : View.GONE);

            existsButton.setVisibility(View.GONE);
            keepBothButton.setVisibility(View.GONE);
            fetchAgainButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(View.GONE);
            openButton.setVisibility(View.GONE);

            existsButton.setVisibility(View.VISIBLE);
            keepBothButton.setVisibility(View.VISIBLE);
            fetchAgainButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like addOptionView, but the click goes to a SaveButtonListener that carries
     * availCondition. The plain save option passes null.
     */
    public final View addOption(LayoutInflater inflater, LinearLayout layout, int titleId, int iconId,
                                OptionCondition availCondition) {
        View option = addOptionView(inflater, layout, iconId, titleId, 0);

        option.setOnClickListener(new SaveButtonListener(this, availCondition));

        return option;
    }

    public void animateSheet(boolean show) {
        RunnableTask cleanupTask = new RunnableTask(this, 16);

        // Without a flight target there is nothing to animate, so cleanup runs and the sheet
        // closes immediately.
        if (animationSource == null) {
            cleanupTask.run();
            close();
            return;
        }

        ViewUtils.visitViews(binding.sheetContainer, View.class, new ViewVisitor<>(10));
        StylingImageView imageView = binding.downloadIcon;

        // When showing, the method only posts a task to run 200 ms later and returns.
        if (show) {
            DispatchRunnable5 showTask = new DispatchRunnable5(this, 14);
            imageView.postDelayed(showTask, 200);
            return;
        }

        DownloadAnimationTarget source = this.animationSource;
        onAnimationSet(source);
        // The target is read again after the hook, so a subclass that reassigns animationSource in
        // onAnimationSet redirects the flight to the new value. This code requires the target to
        // be a BrowserAnimationTarget.
        DownloadAnimationTarget target = this.animationSource;
        DownloadItem item = downloadItem;
        int color = ThemeColors.getAccentColor(browser);
        Drawable drawable = imageView.getDrawable();
        Rect iconRect = ViewUtils.getScreenRect(imageView);
        AnimationEndCallback2 endCallback = new AnimationEndCallback2(this, 8, source);
        PointF startPoint = new PointF(iconRect.exactCenterX(), iconRect.exactCenterY());
        PointF endPoint = new PointF();
        float radius = iconRect.width() / 2.0F;

        // The icon first flies next to the browser bar, on the side facing the anchor view.
        BrowserAnimationTarget browserTarget = (BrowserAnimationTarget) target;
        View anchor = browserTarget.anchorView;
        Rect anchorRect = ViewUtils.getScreenRect(anchor);
        Rect rootRect = ViewUtils.getScreenRect(anchor.getRootView());
        int activityFlags = BrowserActivity.FLAGS;
        BrowserActivity activity = browserTarget.activity;
        // The bar used is the navigation panel strip when that feature is enabled. Otherwise it is
        // the app bar container when an app bar exists, or else the navigation bar.
        Rect barRect = ViewUtils.getScreenRect(NavigationPanelState.FEATURE_ENABLED
                ? activity.findViewById(R.id.nav_panel_button_strip)
                : activity.appBarController.getAppBar() != null ? activity.findViewById(R.id.appbar_container)
                : activity.findViewById(R.id.navigation_bar));
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.material_item_padding);
        int barHeight = barRect.height();
        int barWidth = barRect.width();
        // A bar taller than it is wide stands on the side of the screen, so the icon stops beside
        // it at the anchor's height. If the anchor's centre is left of the root's centre,
        // endPoint.x = bar right + padding + radius; for example 80 + 16 + 24 = 120.
        if (barHeight > barWidth) {
            boolean anchorOnLeft = anchorRect.centerX() < rootRect.centerX();
            endPoint.x = anchorOnLeft ? barRect.right + padding + radius
                    : barRect.left - padding - radius;
            endPoint.y = anchorRect.exactCenterY();
        } else {
            // A bar wider than it is tall lies along the top or bottom. The icon stops level with
            // the anchor horizontally, padding plus radius away from the bar, on the side of the
            // root's centre where the anchor lies.
            boolean anchorOnTop = anchorRect.centerY() < rootRect.centerY();
            endPoint.x = anchorRect.exactCenterX();
            endPoint.y = anchorOnTop ? barRect.bottom + padding + radius : barRect.top - padding - radius;
        }

        Context animationContext = target.context;
        UiRequestCoordinator coordinator = target.coordinator;
        ObservableValue<Boolean> visibility = target.visibility;
        // After the first leg, the flight heads for the target view's centre. The listener
        // receives the target, the item and the end callback for when it lands.
        FlightEndListener flightListener = new FlightEndListener(target, item, endCallback);
        int viewType = DownloadFlyAnimationView.TYPE;
        View targetView = target.targetView;
        Rect targetRect = ViewUtils.getScreenRect(targetView);
        PointF targetCenter = new PointF(targetRect.exactCenterX(), targetRect.exactCenterY());
        DownloadFlyAnimationView animationView = new DownloadFlyAnimationView(animationContext, drawable,
                startPoint, endPoint, targetCenter, targetView, radius, color, coordinator, visibility,
                flightListener);
        try {
            animationView.windowManager.addView(animationView, animationView.windowLayoutParams);
        } catch (Exception e) {
            // NOOP
        }
        // The target keeps each flight's handle under its download item.
        target.animations.put(item, animationView.handle);

        imageView.post(new IconViewTask(imageView));

        // The sheet closes 300 ms after the flight starts, while the icon keeps moving in its own
        // window added through the window manager.
        imageView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                close();
            }
        }, 300);
    }

    /**
     * Must be called after createView, because it fills binding's options layout.
     */
    public final void show(DownloadItem item, DownloadAnimationTarget animationSource) {
        LayoutInflater inflater = LayoutInflater.from(getContext2());
        downloadItem = item;
        this.animationSource = animationSource;

        LinearLayout options = binding.optionsLayout;

        // Options are added in display order: play (optional), open, save, open-with, fetch-again,
        // keep-both, the hidden folder panel, then cancel. updateVisibility later hides whichever
        // do not apply.
        if (canPlay()) {
            View action = addOptionView(inflater, options, R.drawable.ic_play_arrow_white_36dp, R.string.play_now, 0);
            action.setOnClickListener(new SaveSheetClickListener(this));
        }

        openButton = addOptionView(inflater, options,
                R.drawable.ic_material_open_with,
                R.string.downloads_menu_open, 0);
        openButton.setOnClickListener(new SaveSheetClickListener2(this));
        saveButton = addOption(inflater, options, R.string.download_button,
                R.drawable.ic_material_download, null);
        existsButton = addOptionView(inflater, options,
                R.drawable.ic_material_open_with,
                R.string.downloads_menu_open_with,
                R.string.download_already_exist);
        existsButton.setOnClickListener(new OpenWithClickListener(this));
        fetchAgainButton = addOption(inflater, options, R.string.download_fetch_again_2,
                R.drawable.ic_material_refresh, new ExistingFileChecker(this));
        keepBothButton = addOption(inflater, options, R.string.download_keep_both,
                R.drawable.ic_material_download, new SaveUriResolver(this));

        // The change-location and remove-old-files rows go into a container that starts GONE with
        // height 0. resizeOptions and setErrorText reveal it when the folder has a problem.
        LinearLayout chooseLayout = new LinearLayout(getContext2());
        chooseLayout.setOrientation(LinearLayout.VERTICAL);
        addOptionView(inflater, chooseLayout, R.drawable.ic_material_move_to_folder,
                R.string.change_location,
                0).setOnClickListener(v -> chooseLocation());
        Context context = getContext2();
        Pattern filenamePattern = DownloadUtils.ILLEGAL_FILENAME_CHARS;
        // Only offer storage cleanup when the system settings screen can be opened.
        Intent storage = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
        // The intent is kept only when some activity resolves it, and it is then flagged to start
        // in a new task.
        if (context.getApplicationContext().getPackageManager().queryIntentActivities(storage, 0).size() <= 0) {
            storage = null;
        } else {
            storage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (storage != null) {
            addOptionView(inflater, chooseLayout, R.drawable.ic_material_delete,
                    R.string.remove_old_files, 0)
                    .setOnClickListener(new StorageSettingsClickListener(this, storage));
        }

        optionsContainer = new FrameLayout(getContext2());
        optionsContainer.setVisibility(View.GONE);
        optionsContainer.addView(chooseLayout,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0, Gravity.TOP));
        options.addView(optionsContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0));

        View cancel = addOptionView(inflater, options, R.drawable.ic_material_close, R.string.cancel_button, 0);
        cancel.setOnClickListener(new CancelClickListener(this));

        // If the configured downloads folder cannot be written, the sheet falls back to the
        // default download directory without changing the setting.
        destination = OperaApplication.fromContext(getContext2()).getSettingsManager().getDownloadsLocation();
        if (!isDestinationWritable()) {
            destination = Uri.fromFile(FileUtils.getDownloadDirectory());
        }

        updateEditIcon(false);
        updateSizes();
        // When a download already exists at the folder, the suggested name replaces the item's
        // own. This happens before updateFileIcon, so the icon and hint use the new name.
        existingItem = findDownloadItem(destination);
        if (existingItem != null) {
            customName = downloadItem.getSuggestedName();
        }
        updateFileIcon();
        updateLocation();
        // isOpenable reads fileTypeInfo, which updateFileIcon has just set; calling it earlier
        // would see null or a stale type.
        showOpenOption = isOpenable(fileTypeInfo);

        updateVisibility();

        // Registered last and unregistered in onClosed. This keeps destination checks running
        // on resume while the sheet is open.
        browser.getApplication().registerActivityLifecycleCallbacks(
                lifecycleCallbacks);
    }

    /**
     * Returns whether a save may go ahead and updates the error text. Without all-files access and
     * without the storage write permission, no check is made and the method returns true. An
     * unwritable folder shows the single-row panel with a folder-unavailable error. A content URI
     * passes without any space check.
     */
    public final boolean checkDestination() {
        Context context = this.browser;
        if (!PackageUtils.hasAllFilesAccess(context)
                && !ObjectUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return true;
        }
        if (!isDestinationWritable()) {
            resizeOptions(false);
            setErrorText(getContext2().getString(R.string.folder_unavailable));
            return false;
        }
        if ("content".equals(destination.getScheme())) {
            setErrorText(null);
            return true;
        }
        // An item of unknown size counts as 0 bytes, so only a negative free-space value can fail
        // then. A known 50 MB item against 20 MB free shows the not-enough-space error with both
        // rows of the panel.
        long size = downloadItem.isSizeKnown() ? downloadItem.getSize() : 0;
        long available = getFreeSpace(destination.getPath());
        if (available < 0) {
            resizeOptions(true);
            setErrorText(
                    this.browser.getString(R.string.download_destination_not_available_error));
            return false;
        } else if (size > available) {
            resizeOptions(true);
            setErrorText(this.browser.getString(R.string.not_enough_space_error));
            return false;
        }
        setErrorText(null);
        return true;
    }

    /**
     * Sizes the hidden panel to one or two rows of the minimum item height. The first row, change
     * location, is made visible here. The second row exists only when storage settings resolved,
     * and it shows only for doubleHeight. With a 56 px item height, two rows give 112 px. The
     * result goes into sheetHeight and onto both the container and its inner layout.
     */
    public final void resizeOptions(boolean doubleHeight) {
        ViewGroup viewGroup = (ViewGroup) optionsContainer.getChildAt(0);

        viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
        int optionsHeight = 1;
        View secondRow = viewGroup.getChildAt(1);
        if (doubleHeight && secondRow != null) {
            secondRow.setVisibility(View.VISIBLE);
            optionsHeight = 2;
        } else if (secondRow != null) {
            secondRow.setVisibility(View.GONE);
        }
        sheetHeight = getContext2()
                .getResources()
                .getDimensionPixelSize(R.dimen.download_confirmation_item_min_height)
                * optionsHeight;

        ViewGroup.LayoutParams optionsLayoutParams = optionsContainer.getLayoutParams();
        optionsLayoutParams.height = sheetHeight;
        optionsContainer.setLayoutParams(optionsLayoutParams);

        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height = sheetHeight;
        viewGroup.setLayoutParams(layoutParams);
    }

    /**
     * Sets the info line on the save and keep-both options, and animates the options panel when an
     * error appears or clears.
     */
    public final void setErrorText(String error) {
        final boolean showing = error != null;
        boolean wasShowing = errorMessage != null;
        // No error before and none now means there is nothing to update.
        if (!wasShowing && error == null) {
            return;
        }
        errorMessage = error;
        ColorStateList colors = showing ? ThemeColors.getErrorColors(getContext2())
                : ThemeColors.getTextSecondaryColors(getContext2());
        OptionTextAreaLayout option
                = saveButton.findViewById(R.id.text_container);
        option.setTextAndColor(option.infoText, error, colors);
        option = keepBothButton.findViewById(R.id.text_container);
        option.setTextAndColor(option.infoText, error, colors);

        // When one error replaces another, only the text changes; the panel stays open and no new
        // animation starts.
        if (wasShowing && errorMessage != null) {
            return;
        }

        // On a transition, the button states are refreshed first. The panel's height then animates
        // over 300 ms between 0 and sheetHeight, with its alpha following the animated fraction,
        // and once hidden it becomes GONE.
        updateButtons();
        sizeAnimator = ValueAnimator.ofInt(showing ? 0 : sheetHeight,
                showing ? sheetHeight : 0);
        sizeAnimator.setDuration(300);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                if (showing) {
                    optionsContainer.setAlpha(animation.getAnimatedFraction());
                } else {
                    optionsContainer.setAlpha(1 - animation.getAnimatedFraction());
                }

                ViewGroup.LayoutParams optionsLayoutParams = optionsContainer.getLayoutParams();
                optionsLayoutParams.height = (Integer) sizeAnimator.getAnimatedValue();
                optionsContainer.setLayoutParams(optionsLayoutParams);
            }
        });
        sizeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                if (!showing) {
                    optionsContainer.setVisibility(View.GONE);
                }
            }
        });
        optionsContainer.setVisibility(View.VISIBLE);
        sizeAnimator.start();
    }

    public final void updateButtons() {
        // Save, fetch-again and keep-both are enabled only while there is no error and, during
        // editing, only while the name is not empty.
        boolean bothEnabled = this.errorMessage == null && (!editing
                || binding.downloadFilename.getText().length() > 0);
        saveButton.setEnabled(bothEnabled);
        fetchAgainButton.setEnabled(bothEnabled);
        keepBothButton.setEnabled(bothEnabled);
    }

    /**
     * Asks before a file is overwritten; commitDownload calls this when the name is taken and
     * overwrite is false. The cancel button has no listener, so the sheet stays open for another
     * choice.
     */
    public final void showReplaceDialog() {
        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
        builder.titleRes = R.string.download_replace_file_dialog_title;
        builder.title = null;
        builder.message = this.browser.getString(R.string.download_replace_file_dialog_message);
        builder.iconRes = 0;
        builder.setPositiveButton(R.string.ok_button, new DispatchAdapter(this, 12));
        builder.setNegativeButton(R.string.cancel_button, null);
        AlertDialogRequest request = new AlertDialogRequest(builder);
        ((DialogQueue) getContext2().getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(request);
    }

    /**
     * Ends any edit while keeping the typed name, then re-checks the folder and stops if that
     * check fails. A name clash with overwrite false opens the replace dialog and returns without
     * saving.
     */
    public final void commitDownload(boolean overwrite) {
        boolean wasEditing = editing;
        if (wasEditing) {
            stopEditing(true);
        }
        if (!checkDestination()) return;

        String fileName = getDisplayName();
        Uri destination = this.destination;
        if (destination.getScheme().equals("file")) {
            File file = new File(destination.getPath(), fileName);
            DownloadItem existingItem =
                    findItemAt(destination.buildUpon().appendPath(fileName).build());
            if (file.exists()) {
                if (overwrite) {
                    // The existing file is deleted only when no tracked download owns it or it
                    // belongs to this same item. If another download owns it, that download is
                    // moved through moveFile instead.
                    if (existingItem == null || this.downloadItem.equals(existingItem)) {
                        file.delete();
                    }
                } else {
                    showReplaceDialog();
                    return;
                }
            }
            // This also covers a tracked download recorded at this path whose file no longer
            // exists.
            if (existingItem != null && !this.downloadItem.equals(existingItem)) {
                moveFile(existingItem, new DispatchingCallback2(this, 0));
            }
        } else {
            // For a document tree, the folder listing maps display names to document IDs, and a
            // clash is resolved the same way through DocumentsContract.
            HashMap<String, String> namesIds = DownloadManager2.listDirectory(
                    getContext2().getContentResolver(), destination);
            if (namesIds.containsKey(fileName)) {
                if (overwrite) {
                    Uri file = DocumentsContract.buildDocumentUriUsingTree(destination,
                            namesIds.get(fileName));
                    DownloadItem existingItem = findItemAt(file);
                    if (existingItem == null || this.downloadItem.equals(existingItem)) {
                        try {
                            DocumentsContract.deleteDocument(getContext2().getContentResolver(),
                                    file);
                        } catch (Exception e) {
                            // NOOP
                        }
                    } else {
                        moveFile(existingItem, new ChangeDispatcher(this, 0));
                    }
                } else {
                    showReplaceDialog();
                    return;
                }
            }
        }

        // wasEditing tells the operation whether the name was being edited when the save started.
        runOperation(new SaveOperation(this, destination, fileName, wasEditing));
    }

    public final void updateFileIcon() {
        // The hint carries the display name, which is what the empty field shows outside edit
        // mode.
        binding.downloadFilename.setHint(getDisplayName());
        fileTypeInfo =
                DownloadUtils.typeFromName(getDisplayName(), downloadItem.getMimeType());
        StylingImageView fileIcon = binding.downloadIcon;
        // The header colour is the type's colour blended with black at alpha 77 of 255, giving a
        // darker shade of the icon colour.
        int backgroundColor = CommonUtils.alphaBlend(fileTypeInfo.getColor(getContext2()),
                Color.argb(77, 0, 0, 0));
        binding.downloadHeader.setBackgroundColor(backgroundColor);

        fileIcon.setBackground(fileTypeInfo.getIcon(getContext2()));
        fileIcon.setImageDrawable(fileTypeInfo.getTintedIcon(getContext2()));
    }

    /**
     * Lets the user pick the folder this download goes to (the downloads setting stays as it is);
     * the sheet then shows the new folder, looks for the file there again and checks the folder.
     */
    public final void chooseLocation() {
        DocumentTreePicker.launchTreePicker(browser, destination, false, uri -> {
            destination = uri;
            updateLocation();
            existingItem = findDownloadItem(destination);
            updateVisibility();
            checkDestination();
        });
    }

    /**
     * Shows the destination's folder name on the location button; it is called after every change
     * to destination.
     */
    public final void updateLocation() {
        TextView location = binding.downloadLocationButton.findViewById(R.id.download_location_name);
        Context context = getContext2();
        // A folder on disk shows its own name; a document tree shows its root document's name.
        location.setText("file".equals(destination.getScheme())
                ? destination.getLastPathSegment()
                : DocumentQueries.queryForString(context, DocumentsContract.buildDocumentUriUsingTree(
                        destination, DocumentsContract.getTreeDocumentId(destination)), "_display_name"));
        location.requestLayout();
    }

    // Keeps the UTF-8 encoded file name within 255 bytes, never splitting a surrogate pair.
    public static final class FilenameLengthFilter implements InputFilter {
        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                         int dend) {
            // The replaced range [dstart, dend) is excluded from the count, so maxBytes is what
            // the new text may use. For example, if the text around the edit takes 250 bytes,
            // maxBytes is 5.
            CharSequence input = source.subSequence(start, end);
            SpannableStringBuilder sanitized = DownloadUtils.sanitizeFileName(input);
            CharSequence result = sanitized;
            int length = sanitized.length();
            int maxBytes = 255 - dest.subSequence(0, dstart).toString().getBytes(Charset.forName("UTF-8")).length
                    - dest.subSequence(dend, dest.length()).toString().getBytes(Charset.forName("UTF-8")).length;
            // Each pass drops one character from the end, or two when the last one is the low half
            // of a surrogate pair. Continuing the example, typed "abcdefg" (7 bytes) is trimmed to
            // "abcde". If trimming reaches zero characters, nothing is inserted.
            for (; result.toString().getBytes(Charset.forName("UTF-8")).length > maxBytes;
                 result = result.subSequence(0, length)) {
                int last = length - 1;
                if (Character.isLowSurrogate(result.charAt(last))) {
                    length = last;
                }
                if (--length <= 0) {
                    return "";
                }
            }
            // Returning null tells the framework to accept the typed text unchanged; otherwise the
            // sanitized or trimmed text replaces it.
            return input.toString().contentEquals(result) ? null : result;
        }
    }

    public final class FilenameTextWatcher extends ObservableTextWatcher {
        @Override
        public final void onKeyboardDismissed() {
            stopEditing(false);
        }

        @Override
        public final void onFocusChange(boolean gained) {
            if (!gained) {
                stopEditing(false);
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
            String filename = s.toString();
            Pattern filenamePattern = DownloadUtils.ILLEGAL_FILENAME_CHARS;
            // The length is counted in UTF-8 bytes, the same unit the filter caps at 255, so "é"
            // counts as 2.
            int filenameLength = filename.getBytes(Charset.forName("UTF-8")).length;
            String indicator = getContext2().getString(R.string.download_filename_length_indicator,
                    filenameLength,
                    255);
            binding.filenameLengthIndicator.setText(indicator);
            // The done button is disabled for an empty name, and updateButtons applies the same
            // rule to the download options.
            binding.renameDoneButton.setEnabled(filenameLength > 0);
            updateButtons();
        }
    }

    public final class RenameEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's action key saves the name only when the done button is enabled. The
            // action is reported as handled either way.
            if (binding.renameDoneButton.isEnabled()) {
                stopEditing(true);
            }
            return true;
        }
    }

    /**
     * A single-line name field that ellipsizes in the middle, so the start and the extension both
     * stay visible.
     */
    public static class FilenameEditText extends ObservableEditText {
        public View anchorView;

        public FilenameEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            setEllipsize(TextUtils.TruncateAt.MIDDLE);
            setSingleLine();
            setLetterSpacing((float) 0);
        }

        /**
         * Reports the header's rectangle, mapped into this field's coordinates, as the focused
         * area. Scrolling or panning for focus then keeps the whole header visible. anchorView
         * must be set before these queries run, which createView does.
         */
        @Override
        public final void getFocusedRect(Rect r) {
            anchorView.getDrawingRect(r);
            ((ViewGroup) anchorView.getParent()).offsetRectIntoDescendantCoords(this, r);
        }

        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
            anchorView.getDrawingRect(rectangle);
            ((ViewGroup) anchorView.getParent()).offsetRectIntoDescendantCoords(this, rectangle);
            return super.requestRectangleOnScreen(rectangle, immediate);
        }

        @Override
        public final boolean getGlobalVisibleRect(Rect r, Point offset) {
            // The visible area reported is the header's, not the field's own.
            return anchorView.getGlobalVisibleRect(r, offset);
        }
    }

    /**
     * One option row's text area: a title, a size line and an info line, with a bullet between the
     * last two.
     */
    public static class OptionTextAreaLayout extends LayoutDirectionRelativeLayout {
        public TextView title;
        public TextView sizeText;
        public TextView infoText;

        public View bulletView;

        public OptionTextAreaLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Null text hides the given line. Otherwise the line gets the text and the given colours,
         * or the secondary text colours when none are given. The bullet is shown only when the
         * size and info lines are both visible.
         */
        public final void setTextAndColor(TextView view, String text, ColorStateList color) {
            if (text != null) {
                view.setText(text);
                ColorStateList colors = color;
                if (colors == null) {
                    colors = ThemeColors.getTextSecondaryColors(getContext());
                }
                view.setTextColor(colors);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            bulletView.setVisibility(
                    sizeText.getVisibility() == View.VISIBLE
                            && infoText.getVisibility() == View.VISIBLE
                            ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void onFinishInflate() {
            super.onFinishInflate();

            title = findViewById(com.vellatec.R.id.title);
            sizeText = findViewById(R.id.download_size);
            infoText = findViewById(R.id.information);
            bulletView = findViewById(R.id.bullet);
        }
    }

    /**
     * Passed to addOption for the fetch-again and keep-both options; the plain save option passes
     * none.
     */
    public interface OptionCondition {
        boolean isAvailable();
    }

    /**
     * A minimal view of a download. isSizeKnown decides whether getSize counts in the free-space
     * check, while updateSizes only tests whether getSize is positive.
     */
    public interface DownloadItem {

        String getFileName();

        String getSuggestedName();

        String getMimeType();

        boolean isSizeKnown();

        long getSize();
    }

    /** The download option's click (ClickHandler kind 4): the file is saved as shown, replacing nothing. */
    public final void save() {
        commitDownload(false);
    }
}
