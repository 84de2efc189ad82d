/*
 * A "My Flow" screen that shows a chat-like list of flow messages, with a text field and an add
 * button for sending text or a file. Views exist only between inflateContainer and onDestroyView,
 * while the model, the adapter and the listeners live as long as the fragment. A non-empty draft
 * is stored in activity.fragmentStates under "flow" when the views go, and onCreate takes it back.
 * Each onResume clears the unread state and starts fetching messages unless a request is already
 * recorded. Files go through uploadFile, and an UploadTracker shows a placeholder row until a
 * matching message reaches the model or the upload fails.
 */
package com.opera.android.flow;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.LayoutDirectionLinearLayoutManager;
import com.opera.android.custom_views.StylingEditText;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.ui.AlertDialogRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.chromium.base.ContentUriUtils;

import unnamed.ActionClickListener;
import unnamed.ApplicationSupplier;
import unnamed.ArrayUtils;
import unnamed.BackGestureProgress;
import unnamed.BrowserEventSink;
import unnamed.ByteStringUtils;
import unnamed.CallbackDispatcher5;
import unnamed.Cancellable;
import unnamed.ChainedTask;
import unnamed.ClickListener;
import unnamed.ClickListenerE;
import unnamed.ConnectedDevicesFragment;
import unnamed.ContextDrawables;
import unnamed.DataUriUtil;
import unnamed.DispatchRunnable4;
import unnamed.ChangeDispatcher;
import unnamed.EditorEnterListener;
import unnamed.FileUtils;
import unnamed.FlowChangeListener;
import unnamed.FlowFileMessage;
import unnamed.FlowMessage;
import unnamed.FlowNavigation;
import unnamed.FlowModelCallback;
import unnamed.FeedRecyclerView;
import unnamed.FlowOnboardingFragment;
import unnamed.FocusChangeHandler;
import unnamed.FocusedBackgroundDrawable;
import unnamed.GestureTouchListener;
import unnamed.LayoutCallback;
import unnamed.DialogQueues;
import unnamed.SettingsListener;
import unnamed.SheetDispatcher;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.SimpleStringSource;
import unnamed.StringUtils;
import unnamed.AddressListObserver;
import unnamed.SyncStateCallback;
import unnamed.TagProvider;
import unnamed.TaskCallback;
import unnamed.TaskExecutor;
import unnamed.ThemeAttributes2;
import unnamed.ToastMessage;
import unnamed.UnreadFlowTracker;
import unnamed.UploadTask;
import unnamed.ViewActionRouter;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;
import unnamed.ViewHideRunnable;
import unnamed.ViewReadyCallback;
import unnamed.ViewUtils;
import unnamed.WebPageMetaCache;

/**
 * "My Flow" chat/file-share fragment.
 */
public final class MyFlowFragment extends BaseBrowserFragment implements TagProvider, FlowAdapter.FlowSource {
    /**
     * Registered with activity.backGestureProgress in inflateContainer and removed in
     * onDestroyView; onConfigurationChanged also stamps its lastConfigChangeTime.
     */
    public final KeyboardListener keyboardListener;
    /**
     * Serves both the settings manager and the sync session, and is attached only between onStart
     * and onStop.
     */
    public final VisibilityListener settingsObserver;
    /**
     * Cleared of unread state on every resume; its prefs also carry the "opened_my_flow_fragment"
     * flag.
     */
    public final UnreadFlowTracker prefsHolder;
    /**
     * Its items list decides whether Clear is enabled and is what UploadTracker scans, and its
     * listeners list carries the insert and remove events that both observers below react to.
     */
    public final FlowModelImpl flowModel;
    public final BrowserActivity activity;
    public final TaskExecutor tabManager;
    public final SyncManager session;
    public final SettingsManager settings;
    /**
     * Set as the recycler view's adapter; it outlives each view inflation and is destroyed only in
     * onDestroy.
     */
    public final FeedRecyclerView flowAdapter;
    /**
     * Keeps the Clear menu item enabled only while the model holds at least one item; it is
     * registered only when that menu item exists.
     */
    public final FlowData.FlowDataListener adapterObserver;

    /**
     * These view fields are non-null only from inflateContainer until onDestroyView, which is why
     * callbacks that can outlive the views check recyclerView for null first.
     */
    public FadingRecyclerView recyclerView;
    public FloatingActionButton sendButton;
    public View sendButtonDisabled;
    public View addButton;
    public View scrollToBottomButton;
    public StylingEditText messageField;
    /**
     * Taken out of activity.fragmentStates in onCreate; only its "MESSAGE_TEXT" entry is read back
     * into the message field.
     */
    public Bundle savedState;
    public Long pendingId;
    /**
     * A file handed in before the views exist; inflateContainer uploads it and clears the URI, and
     * pendingTitle serves as the fallback file name.
     */
    public Uri pendingUri;
    public String pendingTitle;
    /**
     * Text to prefill; inflateContainer puts it in the field, requests focus and clears it, so it
     * is applied once.
     */
    public String pendingText;
    /**
     * The last "more content below" state seen when scrolling stopped; the scroll-to-bottom button
     * fades only when this value flips.
     */
    public boolean canScrollDown;
    /**
     * Once onboarding has been requested this stays true, so onStart never shows onboarding again
     * and VisibilityListener stops popping the back stack.
     */
    public boolean permissionRequested;
    /**
     * Cancelled and cleared in onDestroyView so it cannot run against released views.
     */
    public ValueAnimator scrollAnimator;
    public static boolean visible = false;
    /**
     * Null when the toolbar menu has no clear_content item and after onDestroyView;
     * adapterObserver dereferences it.
     */
    public MenuItem clearMenuItem;
    public final BrowserEventSink host;

    /** The add button: the user picks a file to send to My Flow (ClickListenerE kind 9's picker). */
    public final void onAddClicked() {
        new ClickListenerE(this, 9).onClick(addButton);
    }

    /**
     * Builds every final collaborator eagerly. The listeners, model and adapter must exist before
     * any lifecycle callback, because inflateContainer and onResume use them right away.
     */
    public MyFlowFragment(BrowserActivity activity, TaskExecutor tabManager, BrowserEventSink eventSink) {
        super(createConfig());

        this.settingsObserver = new VisibilityListener();
        this.keyboardListener = new KeyboardListener();
        this.activity = activity;
        this.tabManager = tabManager;
        this.session = ((OperaApplication) activity.getApplication()).getTouchDispatcher();
        this.settings = ((OperaApplication) activity.getApplication()).getSettingsManager();
        this.host = eventSink;
        this.prefsHolder = new UnreadFlowTracker(activity, tabManager);
        this.flowModel = new FlowModelImpl(activity, session);
        this.flowAdapter = new FeedRecyclerView(activity.orientationMonitor);
        this.adapterObserver = new FlowData.FlowDataListener() {
            @Override
            public final void onItemsRemoved(int position, int count) {
                // Removing the last item disables Clear; the first insert enables it again.
                clearMenuItem.setEnabled(flowModel.items.size() > 0);
            }

            @Override
            public final void onItemsInserted(int position, int count) {
                clearMenuItem.setEnabled(flowModel.items.size() > 0);
            }

            @Override
            public final void onItemChanged(int position) {
            }
        };

        // The account id read here is handed to FlowAdapter once, at construction.
        String accountId = session.getCurrentAccountId();
        OperaApplication application = (OperaApplication) activity.getApplication();
        WebPageMetaCache metaCache =
                application.adHolder.lazy.get(new ApplicationSupplier(application, 3));
        flowAdapter.addFactory(new FlowAdapter(activity, tabManager, flowAdapter, flowModel, getLifecycle(),
                prefsHolder, accountId, metaCache, this /*flowSource*/));

        // Scroll down upon any new item.
        flowAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                // This observer stays registered for the fragment's lifetime, but inserts can
                // arrive while no views exist.
                if (recyclerView == null)
                    return;
                // Scrolls to the last inserted row; for example, 3 items inserted at position 10
                // scroll to position 12.
                recyclerView.smoothScrollToPosition(positionStart + itemCount - 1);
            }
        });
    }

    /**
     * Static because it is evaluated as the argument of super(...), before the instance exists.
     */
    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config config = new BaseBrowserFragment.Config();
        config.titleRes = R.string.flow_title;
        config.menuRes = R.menu.my_flow;
        return config;
    }

    @Override
    public final String getFragmentTag() {
        // The same string is the back-stack name popped when the user is not eligible and the key
        // of the draft in activity.fragmentStates.
        return "flow";
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // Wires the views to the long-lived adapter and listeners. The adapter is attached before
        // the initial scroll, so getItemCount reflects the model that already exists.
        View root = inflater.inflate(R.layout.my_flow_layout, container);
        recyclerView = (FadingRecyclerView) ViewFinder.require(root, R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(flowAdapter);
        // The decoration reads the same adapter to decide where date headers go.
        recyclerView.addItemDecoration(new DateHeaderDecoration(recyclerView, flowAdapter));
        recyclerView.setItemAnimator(new InstantChangeAnimator());
        // Jumps to the last item without animation when the list is already filled; with 5 items
        // it scrolls to position 4.
        if (flowAdapter.getItemCount() > 0) recyclerView.scrollToPosition(flowAdapter.getItemCount() - 1);
        ViewUtils.applyThemeAndNotify(recyclerView, new ViewReadyCallback(this, 4));

        // A tap on the list moves focus off the message field and hides the keyboard; returning
        // true consumes the tap.
        GestureDetector backClickDetector =
                new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public final boolean onSingleTapUp(MotionEvent e) {
                        if (recyclerView != null) {
                            recyclerView.requestFocus();
                            ViewUtils.hideKeyboard(recyclerView);
                        }
                        return true;
                    }
                });
        recyclerView.setOnTouchListener(new GestureTouchListener(backClickDetector, 1));

        sendButton = (FloatingActionButton) ViewFinder.require(root, R.id.send_message_button);
        // mutate() gives this button its own drawable state before auto-mirroring is set, so other
        // users of the same drawable are not changed.
        sendButton.getDrawable().mutate().setAutoMirrored(true);
        sendButtonDisabled = ViewFinder.require(root, R.id.send_message_button_disabled);
        // Starts in the "nothing to send" state; the text watcher swaps the two buttons
        // afterwards.
        sendButton.setVisibility(View.INVISIBLE);
        sendButtonDisabled.setVisibility(View.VISIBLE);

        messageField = (StylingEditText) ViewFinder.require(root, R.id.send_message);
        messageField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Text is trimmed first, so a field holding only spaces still shows the disabled
                // button.
                boolean hasText = !StringUtils.trim(editable).toString().isEmpty();
                sendButton.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
                sendButtonDisabled.setVisibility(hasText ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        messageField.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        // Restores the draft taken out in onCreate; an empty or missing value leaves the field
        // alone.
        if (savedState != null) {
            String saved = savedState.getString("MESSAGE_TEXT");
            if (!TextUtils.isEmpty(saved)) {
                messageField.setText(saved);
            }
        }
        messageField.setOnEditorActionListener(new EditorEnterListener(this));
        ViewUtils.applyThemeAndNotify(messageField, new ViewActionRouter(this, 1));

        sendButton.setOnClickListener(new ViewClickHandler(this, 6));
        addButton = ViewFinder.require(root, R.id.add_button);
        addButton.setOnClickListener(new ActionClickListener(this, 9));

        scrollToBottomButton = ViewFinder.require(root, R.id.scroll_to_bottom_button);
        scrollToBottomButton.setOnClickListener(new ClickListener(this, 11));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView view, int newState) {
                // The button state is re-evaluated only when scrolling comes to rest, not on every
                // scroll frame.
                if (newState == 0 /*SCROLL_STATE_IDLE*/) {
                    if (MyFlowFragment.this.recyclerView == null) return;
                    // canScrollVertically(1) is true while content remains below. The button fades
                    // to alpha 1 when that is true and to alpha 0 otherwise, over 150 ms, only
                    // when the state differs from the last one seen.
                    boolean newCanScrollDown = MyFlowFragment.this.recyclerView.canScrollVertically(1);
                    if (newCanScrollDown != canScrollDown) {
                        canScrollDown = newCanScrollDown;
                        scrollToBottomButton.animate().alpha(newCanScrollDown ? 1.0f : 0.0f)
                            .withStartAction(new DispatchRunnable4(MyFlowFragment.this, 26))
                            .withEndAction(new ViewHideRunnable(MyFlowFragment.this, newCanScrollDown))
                            .setDuration(150).start();
                    }
                }
            }
        });

        View container2 = ViewFinder.require(root, R.id.send_message_container);
        // The input container's height is mirrored as bottom padding of insetsHelper.rootView.
        container2.addOnLayoutChangeListener(new BottomPaddingListener(insetsHelper.rootView));

        // Prefilled text wins over a restored draft because it is set after it.
        if (pendingText != null) {
            messageField.setText(pendingText);
            pendingText = null;
            messageField.requestFocus();
        }
        // A file handed in to send (SendToMyFlow.send(download)) is uploaded once.
        if (pendingUri != null) {
            // Only pendingUri is cleared here, so a later call without a new URI uploads nothing.
            uploadFile(pendingUri, pendingTitle);
            pendingUri = null;
        }
        // This observer is added when the views are created and removed in onDestroyView before the views are
        // cleared, so its callbacks never see null views from a previous inflation.
        activity.backGestureProgress.listeners.addObserver(keyboardListener);
    }

    private LinearLayoutManager createLayoutManager() {
        // Stacking from the end keeps a short list against the bottom, next to the input field, as
        // in a chat.
        LinearLayoutManager llm = new SmoothScrollLayoutManager();

        llm.setStackFromEnd(true);
        return llm;
    }

    /**
     * recyclerView.smoothScrollToPosition ends up here, so every smooth scroll, including the one
     * after inserts, uses the FlowLayoutManager scroller instead of the default one.
     */
    public static final class SmoothScrollLayoutManager extends LayoutDirectionLinearLayoutManager {
        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int index) {
            FlowLayoutManager smoothScroller = new FlowLayoutManager(
                    this, recyclerView.getContext());
            smoothScroller.setTargetPosition(index);
            startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove rather than get, so the stored draft is used by one fragment instance only;
        // Map.remove returns null when nothing was stored.
        savedState = (Bundle) ((Map) activity.fragmentStates.states).remove("flow");
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder toolbarMenu) {
        // The observer is added only when the item exists, which matches the null check before its
        // removal in onDestroyView.
        clearMenuItem = toolbarMenu.findItem(R.id.clear_content);
        if (clearMenuItem != null) {
            clearMenuItem.setEnabled(flowModel.items.size() > 0);
            flowModel.listeners.addObserver(adapterObserver);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter survives view destruction, so it is torn down only with the fragment.
        flowAdapter.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The draft is stored under "flow" before the views are released, and only when non-empty.
        // This is the key onCreate reads back.
        Editable message = messageField.getText();
        if (!TextUtils.isEmpty(message)) {
            Bundle state = new Bundle();
            state.putString("MESSAGE_TEXT", message.toString());
            ((Map) activity.fragmentStates.states).put("flow", state);
        }

        super.onDestroyView();
        // The back-gesture listener is removed before the view fields are nulled below.
        activity.backGestureProgress.listeners.removeObserver(keyboardListener);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }

        // Detaching the adapter lets the old recycler view drop its holders while the adapter
        // lives on for the next inflation.
        recyclerView.setAdapter(null);
        recyclerView = null;
        sendButton = null;
        sendButtonDisabled = null;
        addButton = null;
        scrollToBottomButton = null;
        messageField = null;
        // The observer is removed only if onToolbarMenuReady added it, which it did exactly when
        // clearMenuItem was found.
        if (clearMenuItem != null) {
            flowModel.listeners.removeObserver(adapterObserver);
            clearMenuItem = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // visible is static, so it reflects this screen for the whole process. It is set here and
        // cleared in onPause.
        visible = true;
        // Opening the screen counts as reading everything, and the opened flag is persisted
        // asynchronously with apply().
        prefsHolder.clearUnread();
        SharedPreferences prefs = prefsHolder.prefs.get();
        prefs.edit().putBoolean("opened_my_flow_fragment", true).apply();

        // A new FlowChangeListener is queued on the model at every resume.
        FlowChangeListener listener = new FlowChangeListener(this, 7);
        flowModel.pendingChanges.add(listener);
        // Only one fetch is started while flowModel.fetchRequest stays set; every branch below
        // assigns it, even the failure branch.
        if (flowModel.fetchRequest == null) {
            FlowModelCallback modelCallback = new FlowModelCallback(flowModel, 10);
            SyncManager modelSession = flowModel.host;
            FlowMessenger syncClient = modelSession.getMessenger();
            Cancellable request;
            // A fetch needs pairing state 2 or above and a messenger. Otherwise the callback gets
            // FALSE at once, and the no-op request still marks the fetch as done.
            if (modelSession.getPairingState() >= 2 && syncClient != null) {
                TouchDevices.CancelableCallback fetchCallback =
                        new TouchDevices.CancelableCallback<>(null, modelCallback);
                request = fetchCallback;
                SyncStateCallback stateCallback = new SyncStateCallback(2, modelCallback, modelSession, request);
                TouchDevices.CancelableCallback stateForwarder =
                        new TouchDevices.CancelableCallback<>(null, stateCallback);
                TaskExecutor executor = syncClient.scheduler;
                // Loads every stored message through the DAO on the messenger's scheduler, then
                // chains a background step into stateForwarder; the chain is tracked in
                // syncClient.tasks.
                ChainedTask.ChainBuilder builder = executor.submitValue(() -> syncClient.getMessageDao().getAll());
                builder.chainTo(executor.submitBackground(new TaskCallback(stateForwarder, 8)));
                ChainedTask task = new ChainedTask<>(builder);
                syncClient.tasks.add(task);
                // Links the returned request to the forwarder after the chain is built, so
                // cancelling fetchCallback reaches the state step too.
                fetchCallback.call = stateForwarder;
            } else {
                modelCallback.onResult(Boolean.FALSE);
                request = TouchDevices.NO_OP;
            }
            flowModel.fetchRequest = request;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Onboarding is offered at most once per fragment instance, and only when the eligibility
        // check fails.
        if (!permissionRequested) {
            if (!settings.isMyFlowEligible(session)) {
                FlowOnboardingFragment onboarding = new FlowOnboardingFragment(session, settings);
                onboarding.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        // If the user is still not eligible when onboarding ends, popBackStackImmediate is called
                        // with "flow", the same tag getFragmentTag returns; not when the window itself goes away
                        // (its fragment manager, destroying its fragments, cannot pop).
                        if (!settings.isMyFlowEligible(session) && !activity.getSupportFragmentManager().isDestroyed()) {
                            activity.getSupportFragmentManager().popBackStackImmediate("flow", 1);
                        }
                    }
                });
                // Set before showing onboarding, so VisibilityListener does not pop this screen
                // while onboarding is on top of it.
                permissionRequested = true;
                FragmentRequest.forFragmentWithId(onboarding, FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .showOn(activity);
            }
        }

        // These listeners are paired with the removals in onStop.
        settings.addListener(settingsObserver);
        session.addListener(settingsObserver);
    }

    @Override
    public final void onStop() {
        super.onStop();

        settings.removeListener(settingsObserver);
        session.removeListener(settingsObserver);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every menu action first takes focus off the message field and hides the keyboard.
        if (recyclerView != null) {
            recyclerView.requestFocus();
            ViewUtils.hideKeyboard(recyclerView);
        }

        if (menuItem.getItemId() == R.id.connect_device) {
            FlowNavigation.open(getContext());
            return true;
        } else if (menuItem.getItemId() == R.id.clear_content) {
            AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
            builder.titleRes = R.string.flow_clear_confirmation_title;
            builder.messageRes = R.string.flow_clear_confirmation_message;
            // The dialog is queued through DialogQueues rather than shown directly; only the
            // positive button acts, and cancel passes no listener.
            builder.setPositiveButton(R.string.clear_button, new AddressListObserver(this, 13));
            builder.setNegativeButton(R.string.cancel_button, null);
            DialogQueues.get(getContext()).enqueue(new AlertDialogRequest(builder));
            return true;
        } else if (menuItem.getItemId() == R.id.manage_devices) {
            ConnectedDevicesFragment manageDevicesFragment = new ConnectedDevicesFragment();
            FragmentRequest.forFragmentWithId(manageDevicesFragment, FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .showOn(getContext());
            return true;
        }
        // Returns false for unhandled item ids so the click can be handled elsewhere.
        return false;
    }

    /**
     * Returns false when the message has no local file. The sender's own files are saved from the
     * local URI with the message metadata, while received files must already be a download that
     * DownloadManager2 can find by URI.
     */
    public final boolean saveDownload(FlowFileMessage message, boolean openAfterDownload) {
        if (message.localUri == null) return false;

        Activity activity = requireActivity();
        DownloadManager2 downloadManager =
                ((OperaApplication) activity.getApplication()).getTabManager().downloadManager;
        String accountId = session.getCurrentAccountId();
        if (message.sender.equals(accountId)) {
            return downloadManager.saveSentFile(requireContext(), new ChangeDispatcher(this, 1),
                    message.localUri, message.metadata, openAfterDownload);
        } else {
            DownloadItem2 item = downloadManager.findByUri(message.localUri, 0);
            if (item == null) return false;
            return downloadManager.saveDownload(item, requireContext(), new ChangeDispatcher(
                    this, 1) /*onComplete*/, openAfterDownload);
        }
    }

    /**
     * Same decision as saveDownload but with no side effects: a null URI gives false, the user's
     * own messages give true, and received files give true only when the download manager knows
     * the URI.
     */
    public final boolean isDownloadAccessible(FlowFileMessage message) {
        Uri uri = message.localUri;
        if (uri == null) return false;
        String accountId = session.getCurrentAccountId();
        if (message.sender.equals(accountId)) return true;
        Activity activity = requireActivity();
        DownloadManager2 downloadManager =
                ((OperaApplication) activity.getApplication()).getTabManager().downloadManager;
        return downloadManager.findByUri(message.localUri, 0) != null;
    }

    public final void showItemById(long flowId) {
        // Iterates over a copy, so changes to the model during the loop do not disturb it.
        ArrayList<FlowMessage> messages = new ArrayList<FlowMessage>(flowModel.items);
        for (FlowMessage msg : messages) {
            if (msg.id == flowId) {
                // The first message with the id ends the search; a matching text message opens
                // nothing.
                if (msg instanceof FlowFileMessage) {
                    FlowFileMessage fileMessage = (FlowFileMessage) msg;
                    // The file's sheet, as the flow list's file menu opens it (FlowAdapter).
                    SheetDispatcher.from(activity).showSheet(new SheetPresenter.SheetFactory() {
                        @Override
                        public final SheetPresenter createSheet(@NonNull SheetHost sheetHost, @NonNull Tab tab) {
                            return new FlowFileSheet(sheetHost, fileMessage, MyFlowFragment.this);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Starts uploading uri as a file message. It derives name, MIME type and size from a data:,
     * file: or content URI, updates the placeholder, and hands an UploadTask to the session's
     * upload executor.
     */
    public final void uploadFile(Uri uri, String name) {
        String owner = session.getCurrentAccountId();
        // With no current account nothing happens, not even a placeholder row.
        if (owner == null) return;
        SimpleStringSource originSource = new SimpleStringSource(this, 4, uri);
        // Creating the tracker already inserts the placeholder and subscribes it to the model, so
        // each failure path below must go through showUploadFailed to remove it.
        UploadTracker uploadTracker = new UploadTracker(owner);
        SyncManager uploadSession = flowModel.host;
        FlowMessenger syncClient = uploadSession.getMessenger();
        if (syncClient == null) {
            uploadTracker.showUploadFailed();
        } else if (uploadSession.getPairingState() < 2) {
            uploadTracker.showUploadFailed();
        } else {
            Uri origin;
            FlowMessenger.ContentSource dataSource;
            String fileName;
            String contentType;
            // A data: URI is decoded in memory. Its type is the text before the first comma, cut
            // at the first semicolon; "data:text/plain;charset=utf-8,hi" gives "text/plain".
            if (DataUriUtil.isDataUri(uri)) {
                if (DataUriUtil.isDataUri(uri)) {
                    String schemeSpecificPart = uri.getEncodedSchemeSpecificPart();
                    int comma = schemeSpecificPart.indexOf(',');
                    if (comma >= 0) {
                        contentType = schemeSpecificPart.substring(0, comma);
                        int semicolon = contentType.indexOf(';');
                        if (semicolon >= 0) {
                            contentType = contentType.substring(0, semicolon);
                        }
                        // An empty type such as in "data:,hi" becomes null and later falls back to
                        // application/octet-stream.
                        if (contentType.isEmpty()) {
                            contentType = null;
                        }
                    } else {
                        contentType = null;
                    }
                } else {
                    contentType = null;
                }
                byte[] data;
                if (DataUriUtil.isDataUri(uri)) {
                    String schemeSpecificPart = uri.getEncodedSchemeSpecificPart();
                    int comma = schemeSpecificPart.indexOf(',');
                    // comma >= 7 keeps substring from going negative. For "image/png;base64,..."
                    // the comma is at 16 and characters 9 to 15 are ";base64", so the payload is
                    // Base64-decoded with default flags.
                    if (comma >= 7 && schemeSpecificPart.substring(comma - 7, comma).equals(";base64")) {
                        data = Base64.decode(schemeSpecificPart.substring(comma + 1), 0);
                    } else if (comma >= 0) {
                        try {
                            // Other payloads are percent-decoded as UTF-8 and turned back into
                            // UTF-8 bytes; "hello%20world" becomes the bytes of "hello world".
                            // URLDecoder also turns '+' into a space.
                            data = URLDecoder.decode(schemeSpecificPart.substring(comma + 1),
                                    StandardCharsets.UTF_8.name()).getBytes(StandardCharsets.UTF_8);
                        } catch (UnsupportedEncodingException e) {
                            data = null;
                        }
                    } else {
                        data = null;
                    }
                } else {
                    data = null;
                }
                // Data URIs carry no name or origin, so the fallback name below always applies to
                // them.
                dataSource = new SyncManager.ByteArraySource(data);
                fileName = "";
                origin = null;
            } else {
                // For file: URIs the name comes from the last path segment, and the MIME type from
                // the extension lower-cased with Locale.US, so "JPG" is looked up as "jpg".
                if (FileUtils.isFileUri(uri)) {
                    String path = uri.getPath();
                    File file = new File(path);
                    fileName = file.getName();
                    String extension = FileUtils.getFileExtension(fileName).toLowerCase(Locale.US);
                    contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    dataSource = new SyncManager.FileSource(file);
                } else {
                    // A content:// URI: resolve its display name and mime type.
                    Context context = uploadSession.appContext;
                    fileName = ContentUriUtils.c(context, uri);
                    ContentResolver contentResolver = context.getContentResolver();
                    contentType = ContentUriUtils.getMimeType(uri.toString());
                    dataSource = new SyncManager.UriSource(contentResolver, uri);
                }
                // File and content URIs keep the URI as the upload's origin.
                origin = uri;
            }
            // The fallback name is the caller's title, or "unnamed" when it is null or empty.
            if (fileName.isEmpty()) {
                fileName = TextUtils.isEmpty(name) ? "unnamed" : name;
            }
            // Adds an extension only when the name has none and the type is known; "report" with
            // "application/pdf" becomes "report.pdf".
            if ((contentType != null) && (fileName.indexOf('.') == -1)) {
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
                if (extension != null) {
                    fileName = fileName + "." + extension;
                }
            }
            if (contentType == null) {
                contentType = "application/octet-stream";
            }
            // The placeholder gets its real name, type and size before the upload starts, and it
            // is redrawn only if a holder is currently bound.
            long size = dataSource.length();
            // Setting fileName turns on the name-based matching in UploadTracker.onItemsInserted.
            uploadTracker.fileName = fileName;
            FlowAdapter.FileUpload upload = uploadTracker.message;
            upload.name = fileName;
            upload.mimeType = contentType;
            upload.size = size;
            FlowAdapter.UploadPlaceholderHolder placeholderHolder = upload.holder;
            if (placeholderHolder != null) {
                placeholderHolder.refresh();
            }
            // The holder is filled with the executor's cancellable after execute returns, and the
            // cancel callback is built around the same holder.
            SyncManager.CancellableHolder cancellableHolder = new SyncManager.CancellableHolder(uploadTracker);
            UploadTask uploadTask = new UploadTask(uploadSession, dataSource, cancellableHolder, originSource,
                    syncClient, fileName, contentType, origin);
            CallbackDispatcher5 cancelCallback = new CallbackDispatcher5(cancellableHolder, 16);
            cancellableHolder.cancellable = uploadSession.uploadExecutor.execute(uploadTask, cancelCallback);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets KeyboardListener ignore a back-cancel that arrives within 500 ms of a configuration
        // change.
        keyboardListener.lastConfigChangeTime = System.currentTimeMillis();
    }

    /**
     * Focused, the field gets a FocusedBackgroundDrawable built from black_38, the themed focused
     * color (surface01_light as fallback) and sizes of 24, 2.5 and 1 dp converted to pixels;
     * unfocused, it gets the theme's plain field drawable.
     */
    public static void updateFocusBackground(View messageField) {
        if (messageField.hasFocus()) {
            messageField.setBackground(new FocusedBackgroundDrawable(ContextDrawables.Colors
                    .getColor(messageField.getContext(), R.color.black_38), ThemeAttributes2.getColor(messageField.getContext(),
                    R.attr.flowSendMessageTextFieldFocusedBackgroundColor, R.color.surface01_light),
                    ArrayUtils.dpToPx(24.0f, messageField.getResources()),
                    ArrayUtils.dpToPx(2.5f, messageField.getResources()),
                    ArrayUtils.dpToPx(1.0f, messageField.getResources())));
        } else {
            messageField.setBackground(ThemeAttributes2.getDrawable(messageField.getContext(),
                    R.attr.flowSendMessageTextFieldBackground));
        }
    }

    /**
     * Owns one upload placeholder row in the adapter. It removes the row when the model gains the
     * real message, matched by messageId when trackAll is set or otherwise by file name and the
     * current account as sender. Removal happens at most once and also unsubscribes from the
     * model.
     */
    public final class UploadTracker implements FlowData.FlowDataChanges, FlowData.FlowDataListener {
        public final FlowAdapter.FileUpload message;
        public String fileName;
        public long messageId;
        public boolean cancelled;
        public boolean trackAll;

        public UploadTracker(String accountId) {
            message = new FlowAdapter.FileUpload(accountId);
            // Appended at the end of the adapter's own items, not the model's.
            flowAdapter.insertItem(flowAdapter.items.size(), message);
            flowModel.listeners.addObserver(this);
        }

        @Override
        public final void onItemsInserted(int position, int count) {
            if (trackAll) {
                for (int i = 0; i < count; i++) {
                    // Inserted items are read from the model at position plus offset, the range
                    // the event reports.
                    FlowMessage addedMessage = (FlowMessage) flowModel.items.get(position + i);
                    if (addedMessage.id == messageId) {
                        removeMessage();
                        return;
                    }
                }
            } else if (fileName != null) {
                // The account id is looked up lazily, at most once per event, and only after a
                // file message's name matches.
                String accountId = null;
                for (int i = 0; i < count; i++) {
                    FlowMessage addedMessage = (FlowMessage) flowModel.items.get(position + i);
                    if (addedMessage instanceof FlowFileMessage) {
                        FlowFileMessage acked = (FlowFileMessage) addedMessage;
                        // Name equality is checked first, so the sender check and the account
                        // lookup run only for candidates; an upload renamed to "report.pdf"
                        // matches only a file message with exactly that name.
                        if (acked.name.equals(fileName) && addedMessage.sender.equals(
                                accountId != null ? accountId : (accountId = session
                                        .getCurrentAccountId()))) {
                            removeMessage();
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public final void onItemsRemoved(int position, int count) {
        }

        @Override
        public final void onItemChanged(int position) {
        }

        /**
         * The cancelled flag makes removal idempotent, so a failure after a match, or the other
         * way round, does not remove the row twice.
         */
        public final void removeMessage() {
            if (cancelled) {
                return;
            }
            cancelled = true;
            flowAdapter.removeItem(message);
            flowModel.listeners.removeObserver(UploadTracker.this);
        }

        public final void showUploadFailed() {
            removeMessage();
            // Without a context, because the fragment is detached, the row is still removed but no
            // toast is queued.
            if (getContext() == null) {
                return;
            }
            String failedText = getString(R.string.file_upload_failed);
            ToastMessage toast = new ToastMessage(5000, failedText);
            activity.uiQueues.toastRequests.enqueue(toast);
        }
    }

    /**
     * During a back gesture, focus goes to the message field when it starts and back to the list
     * when it is cancelled.
     */
    public final class KeyboardListener implements BackGestureProgress.Listener {
        public long lastConfigChangeTime;

        @Override
        public final void onBackStarted() {
            messageField.requestFocus();
        }

        @Override
        public final void onBackCancelled() {
            if (recyclerView == null) {
                return;
            }
            // Ignore events right after a configuration change.
            if (System.currentTimeMillis() - lastConfigChangeTime < 500L) {
                return;
            }
            recyclerView.requestFocus();
        }
    }

    /**
     * Keeps the container's bottom padding equal to the observed view's height; clipToPadding is
     * off, so children still draw inside that padding.
     */
    public static final class BottomPaddingListener implements View.OnLayoutChangeListener {
        public final ViewGroup container;

        public BottomPaddingListener(ViewGroup container) {
            this.container = container;
            this.container.setClipToPadding(false);
        }

        @Override
        public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int height = bottom - top;
            int oldHeight = oldBottom - oldTop;
            // Only height changes matter; a field growing from 56 to 80 px sets the padding to 80.
            if (height == oldHeight) {
                return;
            }
            // Skips setPadding when the value already matches, since setting padding requests a
            // new layout.
            if (container.getPaddingBottom() != height) {
                container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(),
                        height);
            }
        }
    }

    /**
     * Adds room above each item whose day differs from the previous item's and draws a centered
     * day label there, while every item gets bottom spacing. Position 0 never gets a header.
     */
    public static final class DateHeaderDecoration extends RecyclerView.ItemDecoration {
        public final Context context;
        public final FeedRecyclerView adapter;
        public final TextPaint textPaint;
        public final int fontHeight;
        public final int topSpacing;
        public final int bottomSpacing;
        public Calendar today;
        public Calendar yesterday;
        public StaticLayout headerLayout;
        /**
         * Static formats are shared by every instance; weekdayFormat keeps the default locale read
         * when the class loaded.
         */
        public static final DateFormat dayFormat = DateFormat.getDateInstance();
        @SuppressLint("ConstantLocale")
        public static final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        public DateHeaderDecoration(FadingRecyclerView recyclerView, FeedRecyclerView adapter) {
            this.context = recyclerView.getContext();
            this.adapter = adapter;
            this.bottomSpacing = ArrayUtils.dpToPx(16.0f, this.context.getResources());
            // The paint is taken from an inflated flow_header TextView so the labels use that
            // layout's text style.
            this.textPaint = ((TextView) LayoutInflater.from(this.context)
                    .inflate(R.layout.flow_header, null /*root*/))
                    .getPaint();
            LayoutCallback layoutCallback = new LayoutCallback(this, 4);
            ViewUtils.applyTheme(recyclerView, layoutCallback);
            layoutCallback.apply(recyclerView);
            // The font's line height is used both for the reserved gap and for the draw position,
            // so the label exactly fills the space left above the item.
            this.fontHeight = this.textPaint.getFontMetricsInt(null);
            this.topSpacing = ArrayUtils.dpToPx(12.0f, this.context.getResources());
            // Today and yesterday are computed once, when the decoration is created.
            this.today = Calendar.getInstance();
            this.yesterday = Calendar.getInstance();
            this.yesterday.add(Calendar.DAY_OF_YEAR, -1);
        }

        /**
         * Compares calendar fields rather than millisecond gaps, so 23:59 and 00:01 of the next
         * day are different days.
         */
        public static boolean isSameDay(Calendar day1, Calendar day2) {
            return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH) && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Header space is fontHeight plus topSpacing, added on top of whatever the base class
            // set.
            if (getHeaderDate(parent.getChildAdapterPosition(view)) != null) {
                outRect.top += this.fontHeight + this.topSpacing;
            }
            outRect.bottom += this.bottomSpacing;
        }

        @Override
        public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                Calendar date = getHeaderDate(parent.getChildAdapterPosition(child));
                if (date != null) {
                    String title;
                    if (isSameDay(date, today)) {
                        title = context.getResources().getString(R.string.history_today_heading);
                    } else if (isSameDay(date, yesterday)) {
                        title = context.getResources().getString(R.string.history_yesterday_heading);
                    } else {
                        // Dates within seven days either way show a weekday name, and older ones
                        // show a full date; a message from three days ago gets its weekday.
                        boolean isClose = Math.abs(date.getTimeInMillis() - today.getTimeInMillis()) < TimeUnit.DAYS.toMillis(7L);
                        title = isClose ? weekdayFormat.format(date.getTime()) : dayFormat.format(date.getTime());
                    }
                    title = title.toUpperCase(Locale.getDefault());

                    StaticLayout layout;
                    // A single layout is cached by text, so consecutive headers with the same
                    // title reuse it.
                    if (headerLayout != null && TextUtils.equals(title, headerLayout.getText())) {
                        layout = headerLayout;
                    } else {
                        // Unlimited width and a single line, so the measured line width is the
                        // text's own width, used for centering.
                        layout = StaticLayout.Builder.obtain(title, 0, title.length(), textPaint,
                                Integer.MAX_VALUE).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                                .setLineSpacing(1f, 1f).setIncludePad(false)
                                .setEllipsize(TextUtils.TruncateAt.END)
                                .setEllipsizedWidth(Integer.MAX_VALUE).setMaxLines(1).build();
                        headerLayout = layout;
                    }

                    // Centers horizontally: a 1080 px parent and a 200 px label give x = 440.
                    int x = (parent.getWidth() - ((int) layout.getLineWidth(0 /*line*/))) / 2;
                    // Includes the child's translationY so the label follows items while they
                    // animate, placed in the gap above the child.
                    int y = child.getTop() + Math.round(child.getTranslationY()) - fontHeight -
                            topSpacing;
                    canvas.save();
                    canvas.translate(x, y);
                    layout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        public final Calendar getHeaderDate(int position) {
            // Position 0 and NO_POSITION (-1), for views not bound to the adapter, get no header.
            if (position <= 0) {
                return null;
            }

            FlowMessage lastItem = (FlowMessage) adapter.getItem(position - 1);
            FlowMessage currentItem = (FlowMessage) adapter.getItem(position);
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTimeInMillis(lastItem.time);
            c2.setTimeInMillis(currentItem.time);
            // Returns the current item's date only when it starts a new day relative to the item
            // before it.
            if (isSameDay(c1, c2)) {
                return null;
            }

            return c2;
        }
    }

    /**
     * Change animations are disabled and animateChange finishes holders at once; returning false
     * means nothing is left for runPendingAnimations.
     */
    public static final class InstantChangeAnimator extends DefaultItemAnimator {
        public InstantChangeAnimator() {
            setSupportsChangeAnimations(false);
        }

        @Override
        public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
            // When old and new holder are the same view it is finished only once.
            if (newHolder == oldHolder) {
                dispatchAnimationFinished(newHolder);
            } else {
                dispatchAnimationFinished(newHolder);
                dispatchAnimationFinished(oldHolder);
            }
            return false;
        }
    }

    /**
     * Leaves this screen when the user stops being eligible for My Flow, whether a sync state
     * change or the "my_flow_visible" setting caused it, unless onboarding was already requested.
     */
    public final class VisibilityListener implements TouchDevices.StateListener, SettingsListener {
        @Override
        public final void onDevicesChanged() {
        }

        @Override
        public final void onTaskAdded() {
        }

        /**
         * Only an ineligible state leads to the popBackStackImmediate call. Eligible states and any state after
         * onboarding was requested are ignored.
         */
        @Override
        public final void onStateChanged(int state) {
            if (permissionRequested) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            boolean visible = settings.isMyFlowEligible(session);
            if (visible) {
                return;
            }

            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "flow" entry itself is popped along with
            // anything above it.
            fragmentManager.popBackStackImmediate("flow", 1);
        }

        @Override
        public final void onSettingChanged(String key) {
            // Only the "my_flow_visible" key triggers the check; other settings are ignored.
            if ("my_flow_visible".equals(key)) {
                if (permissionRequested) {
                    return;
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                boolean visible = settings.isMyFlowEligible(session);
                if (visible) {
                    return;
                }

                fragmentManager.popBackStackImmediate("flow", 1);
            }
        }
    }
}
