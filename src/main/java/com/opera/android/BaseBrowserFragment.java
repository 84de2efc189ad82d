/*
 * Base for browser pages that build their own view tree. createView wraps subclass content in a
 * status-bar-drawing frame with a toolbar and a coordinator layout for presented views, plus
 * optional main, bottom and overlap containers picked from a Config that configProvider gets from
 * getConfig. Subclasses fill the containers through the empty inflate hooks and handle menu clicks
 * in onMenuItemClick. When the class implements DialogFragmentMixin and SystemUtils.isArcDevice is
 * true, onCreate turns on dialog mode, onCreateDialog builds an AlertDialog, and createView hangs
 * the root layout into it. DialogShowListener keeps actions that must wait for the dialog to show,
 * and onCreateAnimation moves animationHelper's state level through enter and exit transitions.
 */
package com.opera.android;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.browser.operb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.custom_views.FadingNestedScrollView;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.ui.DialogContainer;
import com.opera.android.ui.ViewRequest;

import unnamed.ActivityWrapper;
import unnamed.AnalyticsScreenProvider;
import unnamed.AppBarOffsetListener;
import unnamed.AppBarScrollListener;
import unnamed.ConcatUtil;
import unnamed.ContainerStyles;
import unnamed.DelayedAction;
import unnamed.DismissClickListener;
import unnamed.DisplayUtils;
import unnamed.DrawableUtils2;
import unnamed.FadeController;
import unnamed.FragmentUtils;
import unnamed.ListenerList;
import unnamed.MessageDecoders;
import unnamed.PageIdentity;
import unnamed.PostAnimationRunner;
import unnamed.RecyclerOffsetListener;
import unnamed.RecyclerScrollListener;
import unnamed.ReflectionUtils;
import unnamed.ScrollHighlighter;
import unnamed.StatusBarColorApplier;
import unnamed.SystemUtils;
import unnamed.TaskRunnable3;
import unnamed.TaskRunnable4;
import unnamed.ThemeAttributes2;
import unnamed.ThemeColors;
import unnamed.TintUtils;
import unnamed.ToolbarThemeApplier;
import unnamed.VideoFeedFragment;
import unnamed.ViewUtils;
import unnamed.WindowFlagsHelper;

public abstract class BaseBrowserFragment extends BaseFragment
{
    public static final int NO_OPTION = 0;

    /**
     * Supplies the Config that createView reads; its create returns getConfig(), so a subclass
     * override of getConfig wins over the constructor's config.
     */
    public final ActivityWrapper configProvider;

    /**
     * Config given at construction; getConfig returns it unless overridden.
     */
    public final Config config;

    /**
     * Set in createView from R.id.toolbar; findMenuItem, updateNavIconTint and
     * onBackPressedIgnored all need createView to have run first.
     */
    public Toolbar toolbar;

    /**
     * Root of the page's views and the value createView returns; in dialog mode it also becomes
     * the dialog's custom view.
     */
    public StatusBarDrawingFrameLayout rootLayout;

    /**
     * Wraps the coordinator layout that createView adds to the root; onCreateOptions presents
     * requests in it, onViewDestroyed dismisses the current one, and onDestroyView sets it to
     * null.
     */
    @WeakOwner
    protected DialogContainer insetsHelper;

    /**
     * Created in onCreateDialog and null otherwise, in which case setPositiveEnabled does nothing.
     */
    public DialogShowListener dialogListener;

    /**
     * An action mode in progress; while it is set, onBackPressedIgnored leaves the overflow menu
     * closed, and onDestroyView finishes it.
     */
    public ActionMode pendingBinding;

    /**
     * createView sets this only for container style 1, the fading nested scroll view linked to the
     * app bar.
     */
    public ScrollHighlighter scrollHelper;
    /**
     * pending is set in createView for non-modal pages, and onCreateAnimation changes the state
     * level only while pending is true.
     */
    public final FragmentUtils.PendingState animationHelper = new FragmentUtils.PendingState();

    /**
     * No title and no menu: a 0 in either field means createView applies none.
     */
    public BaseBrowserFragment() {
        this(0, 0);
    }

    public BaseBrowserFragment(int titleRes, int menuRes) {
        this(BaseBrowserFragment.createConfig(titleRes, menuRes));
    }

    public BaseBrowserFragment(Config config) {
        this.config = config;
        this.configProvider = new ActivityWrapper(){

            @Override
            public final Object create() {
                return BaseBrowserFragment.this.getConfig();
            }
        };
    }

    /**
     * All other Config fields keep their defaults, including containerType DEFAULT_CONFIG, so
     * createView uses the stub-based layout.
     */
    private static Config createConfig(int titleRes, int menuRes) {
        Config config = new Config();
        config.titleRes = titleRes;
        config.menuRes = menuRes;
        return config;
    }

    /**
     * Reuses the app bar's current behavior or makes a new one, then sets it back on the layout
     * params; the app bar must sit in a CoordinatorLayout, since its params are cast to
     * CoordinatorLayout.LayoutParams.
     */
    public static void setupAppBarBehavior(AppBarLayout appBarLayout) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)layoutParams.getBehavior();
        if (behavior == null) {
            behavior = new AppBarLayout.Behavior();
        }
        // The replacing callback keeps the app bar from being dragged.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(behavior);
    }

    /**
     * With show true, the app bar becomes liftable and ends collapsed without animation (expanded
     * with animation, then collapsed at once), and the collapsing layout wraps its content (-2 is
     * WRAP_CONTENT) with its title off. With show false, the bar expands with animation, the
     * layout gets layoutHeight back and the title is turned on. For example, show false with
     * layoutHeight 300 sets the height to 300 and, if the title was off, enables it and copies the
     * title into the content description.
     */
    public static void updateCollapsingLayout(int layoutHeight, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, boolean show) {
        appBarLayout.setLiftable(show);
        appBarLayout.setExpanded(show, true);
        if (show) {
            appBarLayout.setExpanded(false, false);
        }
        appBarLayout.requestLayout();
        if (collapsingToolbarLayout != null) {
            ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
            layoutParams.height = show ? -2 : layoutHeight;
            collapsingToolbarLayout.setLayoutParams(layoutParams);
            boolean titleEnabled = !show;
            if (titleEnabled != collapsingToolbarLayout.isTitleEnabled()) {
                // setTitleEnabled also updates the layout's dummy view (the shortened f() call did that).
                collapsingToolbarLayout.setTitleEnabled(titleEnabled);
                collapsingToolbarLayout.setContentDescription(titleEnabled ? collapsingToolbarLayout.getTitle() : null);
                collapsingToolbarLayout.requestLayout();
            }
        }
    }

    /**
     * Hands the request to the DialogContainer on the coordinator layout and returns its result;
     * this works only between createView and onDestroyView, since insetsHelper is null outside
     * that span.
     */
    public int onCreateOptions(ViewRequest viewRequest, DelayedAction delayedAction) {
        return this.insetsHelper.present(viewRequest, delayedAction);
    }

    /**
     * Only DialogFragmentMixin pages get this AlertDialog; others fall back to the superclass
     * dialog. The positive button, labelled by the mixin, and the cancel button both get null
     * listeners. A TaskRunnable3 is queued in the new DialogShowListener so it runs when the
     * dialog shows.
     */
    @SuppressLint(value={"SupportAlertDialogDetector"})
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!(this instanceof DialogFragmentMixin)) {
            return super.onCreateDialog(savedInstanceState);
        }
        DialogFragmentMixin mixin = (DialogFragmentMixin)this;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), R.style.DialogOnChromebookAlertDialogTheme).setPositiveButton(mixin.getPositiveButtonText2(), null);
        mixin.onDialogShown();
        AlertDialog dialog = builder.setNegativeButton(R.string.cancel_button, null).create();
        // Stored in dialogListener so setPositiveEnabled can later queue actions on the same
        // dialog.
        dialog.setOnShowListener(this.dialogListener = new DialogShowListener(dialog));
        DialogShowListener listener = this.dialogListener;
        TaskRunnable3 onShown = new TaskRunnable3(dialog, 4, mixin);
        listener.pendingActions.add(onShown);
        // If the dialog already shows, its onShow has passed, so the action runs directly instead
        // of waiting.
        if (listener.dialog.isShowing()) {
            onShown.run();
        }
        return dialog;
    }

    @Override
    public final void onBackPressedIgnored() {
        // Opens the toolbar's overflow menu only while no action mode is active.
        if (this.pendingBinding == null) {
            this.toolbar.showOverflowMenu();
        }
    }

    /**
     * Builds the page in this order: root frame, toolbar, coordinator layout, then either the
     * DEFAULT_CONFIG containers or a custom layout handed to onCreateHeader, and last the dialog
     * setup. Views are inflated with the dialog's context in dialog mode, otherwise with the
     * container's context, and with the fragment's own context when no container is given.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Context context;
        PageIdentity pageIdentity = AnalyticsScreenProvider.getPageIdentity(this);
        // A modal page identity leaves animationHelper.pending false and the status bar narrow; a
        // page with no identity counts as non-modal.
        if (pageIdentity == null || !pageIdentity.modal) {
            this.animationHelper.pending = true;
        }
        Config config = (Config)this.configProvider.get();
        if (this.getShowsDialog()) {
            context = this.requireDialog().getContext();
        } else if (container != null) {
            context = container.getContext();
        } else {
            Context context2 = this.getContext();
            context = context2;
        }
        int layoutId = config.layoutRes;
        this.rootLayout = new StatusBarDrawingFrameLayout(context, null);
        boolean wideStatusBar = !this.getShowsDialog() && (pageIdentity == null || !pageIdentity.modal);
        this.rootLayout.setWideStatusBar(wideStatusBar);
        // isToolbarless is true for VideoFeedFragment, which gets no StatusBarColorApplier.
        if (!this.isToolbarless()) {
            ViewUtils.applyThemeAndNotify(this.rootLayout, new StatusBarColorApplier(this));
        }
        // containerType must be a LayoutHolder, as the cast requires; with attachToRoot true,
        // inflate returns the root itself, so view is rootLayout.
        View view = inflater.inflate(((Config.LayoutHolder)config.containerType).layoutRes, this.rootLayout, true);
        // The default layout's toolbar stub gets the small legacy toolbar; a custom layout has to
        // provide R.id.toolbar itself, because the toolbar is looked up and used right below.
        if (config.containerType == Config.DEFAULT_CONFIG) {
            ViewStub viewStub = (ViewStub)view.findViewById(R.id.toolbar_stub);
            viewStub.setLayoutResource(R.layout.toolbar_legacy_small);
            viewStub.inflate();
        }
        ViewUtils.EnablingVisitor enabling = ViewUtils.ENABLED_SETTER;
        this.toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        // A titleRes of 0 keeps whatever title the layout set.
        if (config.titleRes != 0) {
            this.toolbar.setTitle(this.toolbar.getContext().getText(config.titleRes));
        }
        this.toolbar.setNavigationOnClickListener(new DismissClickListener(this));
        ViewUtils.applyThemeAndNotify(this.toolbar, new ToolbarThemeApplier(this));
        // Menu wiring needs a nonzero menuRes: updateNavIconTint is registered through
        // applyThemeAndNotify, item clicks go to onMenuItemClick, and onToolbarMenuReady receives
        // the inflated menu once.
        if (config.menuRes != 0) {
            this.toolbar.inflateMenu(config.menuRes);
            ViewUtils.applyThemeAndNotify(this.toolbar, themedView -> this.updateNavIconTint());
            this.toolbar.setOnMenuItemClickListener(menuItem -> this.onMenuItemClick(menuItem));
            this.onToolbarMenuReady((androidx.appcompat.view.menu.MenuBuilder) this.toolbar.getMenu());
        }
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context, null);
        this.insetsHelper = new DialogContainer(coordinatorLayout);
        // The coordinator layout is added to the root after the inflated layout, so it draws after
        // that layout.
        this.rootLayout.addView(coordinatorLayout);
        if (config.containerType == Config.DEFAULT_CONFIG) {
            ViewStub viewStub = (ViewStub)view.findViewById(R.id.container_stub);
            // The stub's layout follows containerRes, and ContainerStyles.ordinal picks the
            // wiring: 0 gives a plain container to inflateContainer, 1 a fading nested scroll view
            // and 2 a fading recycler view, both linked to the app bar. Any other ordinal leaves
            // the container empty.
            viewStub.setLayoutResource(ConcatUtil.containerLayoutFor(config.containerRes));
            ViewGroup containerView = (ViewGroup)viewStub.inflate();
            FadeController fadingController = null;
            switch (ContainerStyles.ordinal(config.containerRes)) {
                case 0: {
                    this.inflateContainer(inflater, containerView);
                    break;
                }
                case 1: {
                    FadingNestedScrollView fadingNestedScrollView = (FadingNestedScrollView)containerView;
                    fadingController = fadingNestedScrollView;
                    AppBarLayout appBarLayout = (AppBarLayout)view.findViewById(R.id.appbarlayout);
                    this.scrollHelper = new ScrollHighlighter(fadingNestedScrollView, appBarLayout);
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)view.findViewById(R.id.collapsingtoolbarlayout);
                    // Without a collapsing layout, -2 (WRAP_CONTENT) is the expanded height handed
                    // to the listeners.
                    int expandedHeight = collapsingToolbarLayout != null ? collapsingToolbarLayout.getLayoutParams().height : -2;
                    BaseBrowserFragment.setupAppBarBehavior(appBarLayout);
                    // In a dialog the scroll helper is disabled and no scroll listener is
                    // attached, but the fade listener is set either way.
                    if (this.getShowsDialog()) {
                        fadingNestedScrollView.setHelperEnabled(false);
                    } else {
                        fadingNestedScrollView.scrollListener = new AppBarScrollListener(this, expandedHeight, appBarLayout, collapsingToolbarLayout);
                    }
                    fadingNestedScrollView.fadeListener = new AppBarOffsetListener(this, expandedHeight, appBarLayout, collapsingToolbarLayout);
                    this.inflateContainer(inflater, fadingNestedScrollView);
                    break;
                }
                case 2: {
                    // Unlike style 1, no ScrollHighlighter is made, and content goes through
                    // onContentAttached instead of inflateContainer.
                    FadingRecyclerView fadingRecyclerView = (FadingRecyclerView)containerView;
                    fadingController = fadingRecyclerView;
                    AppBarLayout appBarLayout = (AppBarLayout)view.findViewById(R.id.appbarlayout);
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)view.findViewById(R.id.collapsingtoolbarlayout);
                    int expandedHeight = collapsingToolbarLayout != null ? collapsingToolbarLayout.getLayoutParams().height : -2;
                    BaseBrowserFragment.setupAppBarBehavior(appBarLayout);
                    if (this.getShowsDialog()) {
                        fadingRecyclerView.setHelperEnabled(false);
                    } else {
                        fadingRecyclerView.addOnScrollListener(new RecyclerScrollListener(this, expandedHeight, appBarLayout, collapsingToolbarLayout));
                    }
                    fadingRecyclerView.measureListener = new RecyclerOffsetListener(this, expandedHeight, appBarLayout, collapsingToolbarLayout);
                    this.onContentAttached(fadingRecyclerView);
                }
            }
            // A bottom container needs a nonzero bottomContainerRes, and in dialog mode also
            // bottomContainerFlag.
            boolean hasBottomContainer = config.bottomContainerRes != 0 && (!this.getShowsDialog() || config.bottomContainerFlag);
            // Without its own bottom bar, a page shown as a dialog uses the dialog's buttons.
            this.useDialogButtons = this.getShowsDialog() && !hasBottomContainer;
            if (hasBottomContainer) {
                ViewStub bottomContainerStub = (ViewStub)view.findViewById(R.id.bottom_container_stub);
                bottomContainerStub.setLayoutResource(ContainerStyles.bottomLayoutFor(config.bottomContainerRes));
                this.inflateBottomContainer(inflater, (ViewGroup)bottomContainerStub.inflate());
                // With a bottom bar over a fading container, the bottom edge fades in the color
                // resolved for R.attr.fadeEdgeColor.
                if (fadingController != null) {
                    ColorStateList fadingColor = ThemeAttributes2.resolveColorStateList(this.requireContext(), R.attr.fadeEdgeColor, android.R.color.transparent);
                    fadingController.setFadeColor(fadingColor);
                    fadingController.enableBottomFade();
                    fadingController.invalidateFade();
                }
                bottomContainerStub.setVisibility(View.VISIBLE);
            }
            // The overlap container does not depend on dialog mode or on the bottom container.
            if (config.overlapContainerRes != 0) {
                ViewStub overlapContainerStub = (ViewStub)view.findViewById(R.id.overlap_container_stub);
                overlapContainerStub.setLayoutResource(MessageDecoders.overlapLayoutFor(config.overlapContainerRes));
                this.inflateOverlapContainer(inflater, (ViewGroup)overlapContainerStub.inflate());
                overlapContainerStub.setVisibility(View.VISIBLE);
            }
        } else {
            // A custom container type skips every stub, and onCreateHeader receives the root to
            // build the page itself.
            this.onCreateHeader(inflater, this.rootLayout);
        }
        // In dialog mode the toolbar is hidden and the dialog title takes its place.
        if (this.getShowsDialog()) {
            // onCreate turns on dialog mode for DialogFragmentMixin classes, and onCreateDialog
            // gives those an AlertDialog, which is what the AlertDialog and mixin casts here rely
            // on.
            AlertDialog dialog = (AlertDialog)this.requireDialog();
            this.toolbar.setVisibility(View.GONE);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            View decorView = dialog.getWindow().getDecorView();
            // The window is 400 dp plus the decor view's horizontal padding: at density 2 with 24
            // px padding on each side, 800 + 48 = 848 px.
            attributes.width = decorView.getPaddingLeft() + decorView.getPaddingRight() + DisplayUtils.dpToPixels(400.0f, getResources());
            dialog.getWindow().setAttributes(attributes);
            int contentMargin = DisplayUtils.dpToPixels(16.0f, this.rootLayout.getResources());
            // Use the root layout as the dialog's custom view.
            dialog.setView(this.rootLayout, 0, 0, 0, contentMargin);
            DialogFragmentMixin dialogMixin = (DialogFragmentMixin)this;
            Config dialogConfig = (Config)this.configProvider.get();
            // With hasHeader, the title goes into the inflated header view set as the dialog's
            // custom title, instead of the dialog's plain title.
            if (dialogMixin.hasHeader()) {
                LayoutInflater layoutInflater = dialog.getLayoutInflater();
                int titleRes = dialogConfig.titleRes;
                View header = layoutInflater.inflate(R.layout.chromebook_dialog_fragment_header, null, false);
                if (header == null) {
                    throw new NullPointerException("rootfusrodah");
                }
                TextView titleView = (StylingTextView)header;
                titleView.setText(titleRes);
                dialog.setCustomTitle(titleView);
            } else {
                dialog.setTitle(dialogConfig.titleRes);
            }
        }
        return this.rootLayout;
    }

    /** Whether the page shows as a dialog and uses the dialog's buttons (it has no bottom bar then). */
    public boolean useDialogButtons;

    /** The activity the page is shown in. */
    public final android.app.Activity getHostActivity() {
        return requireActivity();
    }

    /** Closes the page: its dialog when it shows as one, else the fragment itself. */
    public final void closeDialog() {
        dismissSelf();
    }

    /**
     * Returns null when the menu has no item with that id, for example when menuRes was 0 and no
     * menu was inflated.
     */
    public final MenuItem findMenuItem(int id) {
        return this.toolbar.getMenu().findItem(id);
    }

    /**
     * Uses insetsHelper, so it works only before onDestroyView sets it to null.
     */
    public final void onViewDestroyed() {
        this.insetsHelper.dismissCurrent();
    }

    /**
     * A modal page with no more than one back-stack entry gets the close tooltip, and any other
     * page gets back; for example, a modal page with 2 entries gets back.
     */
    public int getNavTooltip() {
        PageIdentity pageIdentity = AnalyticsScreenProvider.getPageIdentity(this);
        boolean showClose = pageIdentity != null && pageIdentity.modal && !this.hasBackStack();
        return showClose ? R.string.close_button : R.string.tooltip_general_header_back_button;
    }

    /**
     * Makes the same choice as getNavTooltip; the back icon comes from the theme's
     * actionBarBackDrawable, with ic_material_arrow_back passed as the default.
     */
    public int getNavIconRes(Context context) {
        PageIdentity pageIdentity = AnalyticsScreenProvider.getPageIdentity(this);
        boolean showClose = pageIdentity != null && pageIdentity.modal && !this.hasBackStack();
        return showClose ? R.drawable.ic_material_close : ThemeAttributes2.resolveResourceId(context, R.attr.actionBarBackDrawable, R.drawable.ic_material_arrow_back);
    }

    public boolean hasBackStack() {
        return this.getParentFragmentManager().getBackStackEntryCount() > 1;
    }

    /**
     * Empty hook that createView calls with the inflated bottom container view.
     */
    public void inflateBottomContainer(LayoutInflater inflater, ViewGroup container) {
    }

    /**
     * Empty hook that createView calls for container styles 0 and 1.
     */
    public void inflateContainer(LayoutInflater inflater, ViewGroup container) {
    }

    /**
     * Empty hook that createView calls with the inflated overlap container view.
     */
    public void inflateOverlapContainer(LayoutInflater inflater, ViewGroup container) {
    }

    /**
     * Dialog mode is decided once here from the class, before onCreateDialog and createView read
     * getShowsDialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setShowsDialog(DialogFragmentMixin.isDialogFragment(this.getClass()));
    }

    public boolean hasBottomBar() {
        return false;
    }

    /**
     * Returns the loaded view animation, or null. The state level changes only while
     * animationHelper.pending is set: 1 when entering with any animation, 2 when entering with
     * none, and 0 when exiting. For example, an entering non-modal page with an OPEN transit and
     * animation 0 uses the dummy animator, goes to level 1, and has its end action posted after
     * 220 ms.
     */
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int animation) {
        Context activity = this.getActivity();
        View view = this.getView();
        FragmentUtils.PendingState animationHelper = this.animationHelper;
        Animator fakeAnimator = null;
        Animation res;
        if (animation != 0) {
            res = AnimationUtils.loadAnimation(activity, animation);
        } else {
            res = null;
        }
        // Without an animation resource, a 220 ms dummy animator still fires the end callback for
        // the OPEN, FADE and CLOSE transits.
        if (res == null && (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == FragmentTransaction.TRANSIT_FRAGMENT_FADE || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)) {
            fakeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            fakeAnimator.setDuration(220L);
        }
        SecureWindowCounter state = animationHelper.state;
        if (res != null || fakeAnimator != null) {
            if (enter) {
                TaskRunnable4 onEnterEnd = new TaskRunnable4(animationHelper, 12, view);
                if (res != null) {
                    // As for the animator below: the end action is posted once the view animation ends.
                    res.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.post(onEnterEnd);
                        }
                    });
                } else {
                    fakeAnimator.addListener(new PostAnimationRunner(view, onEnterEnd));
                }
                if (animationHelper.pending) {
                    state.setLevel(1);
                }
            } else if (animationHelper.pending) {
                state.setLevel(0);
            }
        } else if (enter) {
            if (animationHelper.pending) {
                state.setLevel(2);
            }
        } else if (animationHelper.pending) {
            state.setLevel(0);
        }
        // The dummy animator starts only after its end listener is attached, so the end callback
        // can't be missed.
        if (fakeAnimator != null) {
            fakeAnimator.start();
        }
        return res;
    }

    /**
     * createView calls this once, right after inflating the menu, and only when menuRes is
     * nonzero.
     */
    public void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    /**
     * createView calls this only for a container type other than DEFAULT_CONFIG.
     */
    public void onCreateHeader(LayoutInflater inflater, StatusBarDrawingFrameLayout rootLayout) {
    }

    /**
     * Receives the recycler view for container style 2.
     */
    public void onContentAttached(FadingRecyclerView recyclerView) {
    }

    /**
     * Read through configProvider at view creation; override it to supply a Config other than the
     * constructor's.
     */
    public Config getConfig() {
        return this.config;
    }

    /**
     * By default every menu click counts as handled.
     */
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    /**
     * Finishes an active action mode before the view goes away, then drops insetsHelper, so
     * onConfigurationChanged skips it from then on.
     */
    @Override
    public void onDestroyView() {
        if (this.pendingBinding != null) {
            this.pendingBinding.finish();
        }
        this.insetsHelper = null;
        super.onDestroyView();
    }

    /**
     * Queues the change in dialogListener; the runnable removes itself before touching button -1
     * (BUTTON_POSITIVE), so it applies once, right away if the dialog already shows, or else on
     * the next onShow. Outside dialog mode, or before onCreateDialog, it does nothing.
     */
    public final void setPositiveEnabled(boolean enable) {
        if (!this.getShowsDialog()) {
            return;
        }
        DialogShowListener listener = this.dialogListener;
        if (listener == null) {
            return;
        }
        Runnable showListener = new Runnable(){

            @Override
            public final void run() {
                BaseBrowserFragment.this.dialogListener.pendingActions.remove(this);
                BaseBrowserFragment.this.dialogListener.dialog.getButton(-1).setEnabled(enable);
            }
        };
        listener.pendingActions.add(showListener);
        if (listener.dialog.isShowing()) {
            showListener.run();
        }
    }

    /**
     * Tints the navigation and collapse icons with the theme's control-normal colors, and an icon
     * res of 0 removes the navigation icon. The navigation button view is read from the Toolbar's
     * mNavButtonView field by reflection so its description and tooltip can be set; that step is
     * skipped when the read gives null.
     */
    public final void updateNavIconTint() {
        Context context = this.toolbar.getContext();
        ColorStateList stateList = ThemeColors.getControlNormalColors(context);
        Toolbar toolbar = this.toolbar;
        int iconRes = this.getNavIconRes(context);
        int descriptionRes = this.getNavTooltip();
        if (iconRes == 0) {
            toolbar.setNavigationIcon(null);
        } else {
            Drawable icon = DrawableUtils2.getDrawable(toolbar.getContext(), iconRes);
            TintUtils.tintDrawableList(icon, stateList);
            toolbar.setNavigationIcon(icon);
            View button = (View)ReflectionUtils.readField(toolbar, "mNavButtonView");
            if (button != null) {
                TooltipHelper.setContentDescriptionAndTooltip(button, descriptionRes, 0);
            }
        }
        Drawable drawable = this.toolbar.getCollapseIcon();
        if (drawable != null) {
            // mutate keeps the tint from reaching other users of the same drawable.
            drawable.mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, stateList);
            toolbar = this.toolbar;
            toolbar.setCollapseIcon(drawable);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Dismissing the dialog also dismisses the fragment.
        this.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume hides the activity's bottom bar and onPause shows it again, only for fragments
        // whose hasBottomBar returns true.
        if (this.hasBottomBar()) {
            WindowFlagsHelper.from(this.getActivity()).setBottomBarVisible(true);
        }
    }

    public boolean isToolbarless() {
        return this instanceof VideoFeedFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.hasBottomBar()) {
            WindowFlagsHelper.from(this.getActivity()).setBottomBarVisible(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the presented view adjust its width, and is skipped when insetsHelper or its
        // presenter is null.
        if (this.insetsHelper != null && this.insetsHelper.presenter != null) {
            this.insetsHelper.presenter.updateWidth();
        }
    }

    /**
     * Pages implementing this may show as a dialog, but isDialogFragment also needs
     * SystemUtils.isArcDevice to return true, so on other devices they stay ordinary fragments.
     * The defaults label the positive button with done_button and use the plain dialog title.
     */
    public static interface DialogFragmentMixin {
        public static boolean isDialogFragment(Class<? extends Fragment> cls) {
            return DialogFragmentMixin.class.isAssignableFrom(cls) && SystemUtils.isArcDevice();
        }

        default public void onDialogShown() {
        }

        default public void onDialogHidden() {
        }

        default public void onDialogCancelled() {
        }

        default public int getPositiveButtonText2() {
            return R.string.done_button;
        }

        default public boolean hasHeader() {
            return false;
        }
    }

    /**
     * Layout settings read by createView. A titleRes, menuRes, bottomContainerRes or
     * overlapContainerRes of 0 means none; DEFAULT_CONFIG selects the stub-based layout, where
     * containerRes picks the main container style.
     */
    public static final class Config {
        public static final LayoutHolder DEFAULT_CONFIG = new LayoutHolder(R.layout.toolbar_fragment_container);
        public int titleRes;
        public int menuRes;
        public int layoutRes = 1;
        public int containerRes = 1;
        public ContainerType containerType = Config.DEFAULT_CONFIG;
        public int bottomContainerRes;
        public boolean bottomContainerFlag;
        public int overlapContainerRes;

        /**
         * Container type holding the root layout resource that createView inflates.
         */
        public static final class LayoutHolder
        implements ContainerType {
            public final int layoutRes;

            public LayoutHolder(int containerRes) {
                this.layoutRes = containerRes;
            }
        }

        public static interface ContainerType {
        }

        /**
         * forTitle and forMenu keep DEFAULT_CONFIG and set containerRes to 3 or 2. forLayout swaps
         * in a custom LayoutHolder instead, which makes createView skip the stubs and call
         * onCreateHeader.
         */
        public static final class Builder {
            public final Config config = new Config();

            public static Builder forTitle(int titleRes) {
                Builder builder = new Builder();
                builder.config.containerRes = 3;
                builder.config.layoutRes = titleRes;
                return builder;
            }

            public static Builder forMenu(int menuRes) {
                Builder builder = new Builder();
                builder.config.containerRes = 2;
                builder.config.layoutRes = menuRes;
                return builder;
            }

            public static Builder forLayout(int layoutRes) {
                Builder builder = new Builder();
                builder.config.containerType = new LayoutHolder(layoutRes);
                builder.config.layoutRes = 2;
                return builder;
            }

            /**
             * In dialog mode, the bottom container is shown only when animate, stored as
             * bottomContainerFlag, is true.
             */
            public final void setBottomContainer(int bottomContainerRes, boolean animate) {
                this.config.bottomContainerRes = bottomContainerRes;
                this.config.bottomContainerFlag = animate;
            }
        }

    }

    /**
     * Runs the queued actions on each show of the dialog; an action stays queued unless it removes
     * itself, as the ones from setPositiveEnabled do.
     */
    public static final class DialogShowListener implements DialogInterface.OnShowListener
    {
        public final ListenerList<Runnable> pendingActions;

        public final AlertDialog dialog;

        public DialogShowListener(AlertDialog dialog) {
            this.pendingActions = new ListenerList<>();
            this.dialog = dialog;
        }

        @Override
        public final void onShow(DialogInterface dialog) {
            ListenerList<Runnable> actions = this.pendingActions;
            ListenerList.ListenerIterator iterator = ConcatUtil.iterate(actions, actions);
            while (iterator.hasNext()) {
                ((Runnable)iterator.next()).run();
            }
        }
    }

}
