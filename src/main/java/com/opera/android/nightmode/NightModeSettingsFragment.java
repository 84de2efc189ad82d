/*
 * Builds and runs the night mode settings screen. It inflates one of two layouts, a tablet layout
 * used with the switch toolbar or on tablets and a phone layout otherwise, then binds the controls
 * to SettingsManager keys and to the window's NightModeScheduler. Nearly every change, whether
 * from a preference, the night mode state or the schedule, ends in refreshState, which rebuilds
 * the whole screen from stored values. The lifecycle order matters: onCreate fetches the
 * scheduler, onCreateView inflates, registers listeners and does the first refresh, onViewCreated
 * wires the controls, and onDestroyView undoes the registrations and drops the bindings.
 */
package com.opera.android.nightmode;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import org.jetbrains.annotations.NotNull;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.opera.android.live_score.LiveScoreUtils;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.RangedSeekBar;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.ThemeHost;
import com.opera.android.ui.DialogQueue;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.BrowserActivity2;
import com.opera.android.FragmentRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.ClickHandler;
import unnamed.ConcatUtil;
import unnamed.ViewUtils;
import unnamed.OptionsBinding;
import unnamed.NonTabletBinding;
import unnamed.AddressListObserver;
import unnamed.ThemeApplier;
import unnamed.ActivityWrapper;
import unnamed.ClickDispatcher;
import unnamed.NightModeSettings;
import unnamed.SharedPreferencesSupplier;
import unnamed.CaseSupplier;
import unnamed.ThemeAttributes;
import unnamed.ActionClickListener2;
import unnamed.ThemeCallback;
import unnamed.SettingsListener;
import unnamed.Provider4;
import unnamed.LearnMoreFragment;
import unnamed.ViewFinder;
import unnamed.ViewChildren;
import unnamed.ValueSupplier2;
import unnamed.ButtonPair;
import unnamed.TextLinkUtils;
import unnamed.ThemeChangeListener;
import unnamed.TabletBinding;
import unnamed.PermissionHelper;
import unnamed.SettingsNavigationHandler;
import unnamed.RouteHandler;
import unnamed.DelegatingCallback3;
import unnamed.ClickListenerC;
import unnamed.ChangeListenerE;
import unnamed.ScrollHighlighter;
import unnamed.NightModeLayoutListener;
import unnamed.ContextDrawables;
import unnamed.TimeSetListener;
import unnamed.LayoutDirectionUtil;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.ThemeViewUpdater2;
import unnamed.PermissionResultCallback;
import unnamed.HeaderBinding;
import unnamed.FtuDialogRequest;
import unnamed.BrowserEventSink;
import unnamed.DarkenWebsitesHelper;

/**
 * The binding fields hold views only between onCreateView and onDestroyView and are null outside
 * that span. Listener callbacks that arrive outside it end in refreshState, which returns early
 * when both layout bindings are null.
 */
public final class NightModeSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Set only when the phone layout is inflated. tabletBinding is set only for the tablet layout,
     * so at most one of the two is non-null.
     */
    public NonTabletBinding nonTabletBinding;
    public TabletBinding tabletBinding;
    public OptionsBinding optionsBinding;
    /**
     * The preview's root, title, body text and image. Both layouts set it, so methods that run
     * while the view exists dereference it without a check.
     */
    public ButtonPair previewBinding;
    public HeaderBinding headerBinding;
    /**
     * Non-null only with the switch toolbar. It is the toolbar's switch and takes the place of the
     * header's main switch, which is hidden in that mode.
     */
    public SwitchCompat nightModeSwitch;
    /**
     * Set only by the phone layout. applyThemeColors uses its nullness to choose between tinting
     * the card and painting the preview root.
     */
    public MaterialCardView previewCard;

    @NotNull
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The target key is chosen by identity: the dimming bar writes "night_mode_dimming",
            // and any other bar writes "night_mode_temperature". fromUser is not checked, so
            // setProgress calls made from refreshState reach this method too.
            settingsManager.setIntSetting(progress,
                    seekBar == optionsBinding.dimmingSeekBar ? "night_mode_dimming" : "night_mode_temperature");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @NotNull
    public final NightModeManager nightModeController;
    @NotNull
    public final SettingsManager settingsManager;
    @NotNull
    public final PreferenceListener settingsListener;
    /**
     * Also returned as the search listener by getSearchListener.
     */
    @NotNull
    public final SettingsNavigationHandler settingsPanel = new SettingsNavigationHandler(this);
    /**
     * One instance serves both NightMode and the scheduler, so it must be removed from both in
     * onDestroyView.
     */
    @NotNull
    public final ScheduleListener scheduleListener = new ScheduleListener();
    @NotNull
    public final FeatureUsageTracker featureUsageTracker;
    /**
     * Created in onViewCreated and detached in onDestroyView. It must be non-null by the time the
     * view is destroyed.
     */
    @Nullable
    public GlobalLayoutAttacher layoutChangeListener;
    /**
     * When true, onResume turns on "night_mode_overlay_keyboard" as soon as the app is allowed to
     * draw overlays.
     */
    public boolean pendingOverlayCheck;
    /**
     * The container that receives the inflated content. It also carries the attach-state listener
     * that adds and removes the global layout listener.
     */
    public ViewGroup contentContainer;

    @NotNull
    public final DialogQueue uiDialogs;
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing. Each showTimePicker call
     * replaces it.
     */
    public TimePickerDialog timePicker;
    /**
     * The string shown in the preview. onCreateView sets it to the full text for the tablet layout
     * and to one paragraph for the phone layout.
     */
    public int previewTextRes = R.string.lorem_ipsum;
    public int cachedMode;
    /**
     * The night mode state seen by the previous refreshState. It holds NO_VALUE until the first
     * refresh, so the first refresh never starts a permission request.
     */
    public int lastScheduleType;
    /**
     * Taken from the window in onCreate and cleared in onDestroy. onDestroy runs after
     * onDestroyView, so the observer removal there still has it.
     */
    public NightModeScheduler scheduler;

    public static final int NO_VALUE = 0;

    public NightModeSettingsFragment(@NotNull SettingsManager settingsManager,
                                     @NotNull NightModeManager nightModeController,
                                     @NotNull FeatureUsageTracker featureUsageTracker,
                                     @NotNull DialogQueue uiDialogs,
                                     @NotNull BrowserEventSink eventSink) {
        // The title resource goes to the base settings fragment, which also supplies toolbar,
        // toolbarOptions and rootLayout used below.
        super(R.string.settings_night_mode_title, null);
        this.settingsManager = settingsManager;
        this.settingsListener = new PreferenceListener(settingsManager);
        this.nightModeController = nightModeController;
        this.featureUsageTracker = featureUsageTracker;
        this.uiDialogs = uiDialogs;
        eventSink.onEventReset();
    }

    /** The screen's view model, scoped to this fragment and made by the activity's factory. */
    public final unnamed.NightModeSettingsController getController() {
        // A fresh ViewModelProvider is built on each call, but it reads this fragment's store, so
        // repeated calls return the same instance. The cast requires the host activity to be a
        // BrowserActivity.
        return new androidx.lifecycle.ViewModelProvider(this,
                ((com.opera.android.BrowserActivity) requireActivity()).getViewModelFactory())
                .get(unnamed.NightModeSettingsController.class);
    }

    /**
     * Tints the dimming bar's thumb with the theme's thumb color, and with the progress-background
     * color while disabled.
     */
    public static void tintDimmingThumb(View view) {
        @ColorInt int colorThumb = ThemeAttributes.resolveColor(view.getContext(),
                R.attr.nightModeDimmingSeekbarThumbColor,
                R.color.light_primary_blue);

        @ColorInt int colorDisabled = ThemeAttributes.resolveColor(view.getContext(),
                R.attr.seekBarProgressBackgroundColor,
                R.color.black_26);
        // ColorStateList returns the color of the first spec that matches the view's state, so the
        // disabled entry must come before the second entry or a disabled thumb would keep the
        // active color.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{ThemeAttributes.DISABLED_STATE_SET, ThemeAttributes.EMPTY_STATE_SET},
                new int[]{
                        colorDisabled, colorThumb
                }
        );
        DrawableCompat.setTintList(((SeekBar) view).getThumb(),
                colorStateList);
    }

    /**
     * Works like tintDimmingThumb, except the enabled color is the fixed warning color rather than
     * a theme attribute.
     */
    public static void tintTemperatureThumb(View view) {
        @ColorInt
        int colorAccent = ContextDrawables.Colors.getColor(view.getContext(), R.color.warning_base);

        @ColorInt int colorDisabled = ThemeAttributes.resolveColor(view.getContext(),
                R.attr.seekBarProgressBackgroundColor,
                R.color.black_26);
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{ThemeAttributes.DISABLED_STATE_SET, ThemeAttributes.EMPTY_STATE_SET},
                new int[]{
                        colorDisabled, colorAccent
                }
        );
        DrawableCompat.setTintList(((SeekBar) view).getThumb(),
                colorStateList);
    }

    /**
     * Colors the preview to match how websites would look. It asks DarkenWebsitesHelper using the
     * window's night mode state, not the app theme, and passes null when no window is found.
     */
    public final void applyThemeColors(@NotNull ButtonPair binding) {
        Context context = ((RelativeLayout) binding.root).getContext();
        ThemeHost window = ViewUtils.findOperaWindow(context);
        // For example, when this is true the title uses white_87 and the body uses white_60. When
        // false, black_87 and black_60 are used instead.
        boolean isDarkTheme = DarkenWebsitesHelper.shouldDarkenWebsite(context, window != null ? window.nightModeState : null);

        int primaryTextColorRes = isDarkTheme ? R.color.white_87 : R.color.black_87;
        int primaryTextColor = ContextDrawables.Colors.getColor(context, primaryTextColorRes);
        ((TextView) binding.titleText).setTextColor(primaryTextColor);
        int secondaryTextColorRes = isDarkTheme ? R.color.white_60 : R.color.black_60;
        int secondaryTextColor = ContextDrawables.Colors.getColor(context, secondaryTextColorRes);
        ((TextView) binding.bodyText).setTextColor(secondaryTextColor);

        // On the phone layout the card carries the background. The tablet layout has no card, so
        // the preview root itself is painted.
        if (previewCard != null) {
            int surfaceColorRes = isDarkTheme ? R.color.surface04_dark : R.color.surface04_light;
            ColorStateList colorStateList = ColorStateList.valueOf(ContextDrawables.Colors.getColor(context, surfaceColorRes));
            previewCard.setCardBackgroundColor(colorStateList);
        } else {
            int surfaceColorRes = isDarkTheme ? R.color.surface00_dark : R.color.surface00_light;
            int bgColor = ContextDrawables.Colors.getColor(context, surfaceColorRes);
            ((RelativeLayout) binding.root).setBackgroundColor(bgColor);
        }
    }

    @Override
    public final void onCreateView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container) {
        contentContainer = container;
        boolean useSwitchToolbar = toolbarOptions.useSwitchToolbar;
        ViewGroup rootView;
        inflateContent:
        {
            // The switch toolbar always uses the tablet layout, even on phones.
            if (useSwitchToolbar || getResources().getBoolean(R.bool.tablet)) {
                rootView = contentContainer;
                View view = inflater.inflate(R.layout.night_mode_settings_content_tablet,
                        rootView, false);
                rootView.addView(view);
                // id is updated before each lookup, so the exception message names the first view
                // that was not found.
                int id = R.id.learn_more_button;
                @Nullable MaterialButton learnMoreButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.learn_more_button);
                if (learnMoreButton != null) {
                    id = R.id.options;
                    @Nullable View optionsView = ViewFinder.findChildViewById(view, R.id.options);
                    if (optionsView != null) {
                        OptionsBinding options = OptionsBinding.bind(optionsView);
                        id = R.id.preview_container;
                        @Nullable View previewContainerView = ViewFinder.findChildViewById(view, R.id.preview_container);
                        if (previewContainerView != null) {
                            ButtonPair previewContainerBinding = ButtonPair.bind(previewContainerView);
                            id = R.id.settings_header;
                            @Nullable View settingsHeaderView = ViewFinder.findChildViewById(view, R.id.settings_header);
                            if (settingsHeaderView != null) {
                                HeaderBinding settingsHeaderBinding = HeaderBinding.bind(settingsHeaderView);
                                id = R.id.settings_night_mode_options_container;
                                @Nullable FadingScrollView settingsNightModeOptionsContainerView = (FadingScrollView) ViewFinder.findChildViewById(view, R.id.settings_night_mode_options_container);
                                if (settingsNightModeOptionsContainerView != null) {
                                    tabletBinding = new TabletBinding((FrameLayout) view, learnMoreButton,
                                            options,
                                            previewContainerBinding,
                                            settingsHeaderBinding,
                                            settingsNightModeOptionsContainerView);
                                    optionsBinding = options;
                                    previewBinding = previewContainerBinding;
                                    headerBinding = settingsHeaderBinding;
                                    // With the switch toolbar, the learn-more button and the
                                    // toolbar switch replace the header, which is hidden. Without
                                    // it, the header and its main switch stay and the learn-more
                                    // button is hidden.
                                    if (useSwitchToolbar) {
                                        learnMoreButton.setOnClickListener(new ActionClickListener2(this, 6));
                                        tabletBinding.learnMoreButton.setVisibility(View.VISIBLE);
                                        ((LayoutDirectionLinearLayout) headerBinding.root).setVisibility(View.GONE);

                                        // The toolbar is expected to come from the switch-toolbar
                                        // layout chosen in getConfig. That layout provides
                                        // R.id.toolbar_switch.
                                        nightModeSwitch = (SwitchCompat) toolbar.findViewById(R.id.toolbar_switch);
                                        toolbar.setTitle(toolbar.getContext().getText(R.string.settings_night_mode_title));
                                    } else {
                                        learnMoreButton.setVisibility(View.GONE);
                                        ((LayoutDirectionLinearLayout) headerBinding.root).setVisibility(View.VISIBLE);
                                    }
                                    ((TextView) previewContainerBinding.bodyText).setPadding(((TextView) previewContainerBinding.bodyText).getPaddingLeft(), ((TextView) previewContainerBinding.bodyText).getPaddingTop(), ((TextView) previewContainerBinding.bodyText).getPaddingRight(), 0);
                                    previewTextRes = R.string.lorem_ipsum;
                                    ((TextView) previewContainerBinding.bodyText).setMaxLines(Integer.MAX_VALUE);
                                    break inflateContent;
                                } else {
                                    id = R.id.settings_night_mode_options_container;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                // Only the phone branch registers this theme callback on the base fragment's root
                // layout.
                ViewUtils.applyThemeAndNotify(rootLayout, new ThemeCallback(this, 3));
                rootView = contentContainer;
                View view = inflater.inflate(R.layout.night_mode_settings_content,
                        rootView, false);
                rootView.addView(view);
                int id = R.id.options;
                @Nullable View optionsView = ViewFinder.findChildViewById(view, R.id.options);
                if (optionsView != null) {
                    OptionsBinding options = OptionsBinding.bind(optionsView);
                    id = R.id.preview_card_view;
                    @Nullable MaterialCardView previewCardView = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.preview_card_view);
                    if (previewCardView != null) {
                        id = R.id.preview_container;
                        @Nullable View previewContainerView = ViewFinder.findChildViewById(view, R.id.preview_container);
                        if (previewContainerView != null) {
                            ButtonPair previewContainerBinding = ButtonPair.bind(previewContainerView);
                            id = R.id.settings_header;
                            @Nullable View settingsHeaderView = ViewFinder.findChildViewById(view, R.id.settings_header);
                            if (settingsHeaderView != null) {
                                HeaderBinding settingsHeaderBinding = HeaderBinding.bind(settingsHeaderView);
                                nonTabletBinding = new NonTabletBinding((LinearLayout) view, options,
                                        previewCardView,
                                        previewContainerBinding,
                                        settingsHeaderBinding,
                                        2);
                                optionsBinding = options;
                                previewBinding = previewContainerBinding;
                                headerBinding = settingsHeaderBinding;
                                previewCard = previewCardView;

                                // On the phone layout the header's divider is hidden. The preview
                                // shows one paragraph and at most eight lines.
                                settingsHeaderBinding.divider.setVisibility(View.GONE);
                                previewTextRes = R.string.lorem_ipsum_single_paragraph;
                                ((TextView) previewContainerBinding.bodyText).setMaxLines(8);
                                break inflateContent;
                            }
                        }
                    }
                }

                // Reached only when a phone-layout lookup returned null.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The base class runs after the bindings are assigned, so anything it triggers can already
        // use them.
        super.onCreateView(inflater, container);
        ButtonPair preview = previewBinding;
        ViewUtils.applyTheme((RelativeLayout) preview.root, new ThemeChangeListener(this, 1, preview));
        // The switch toolbar already shows the state in its subtitle, so the preview is hidden in
        // that mode.
        if (useSwitchToolbar) {
            ((RelativeLayout) preview.root).setVisibility(View.GONE);
        }

        // Each seek bar gets its own theme handler, and it is registered once per created view.
        ViewUtils.applyTheme(optionsBinding.dimmingSeekBar, new ThemeViewUpdater2(this, 6));
        ViewUtils.applyTheme(optionsBinding.temperatureSeekBar, new ThemeApplier(this, 6));

        // From Android Q, low-RAM devices refuse overlays, so there the keyboard dimming toggle and
        // its note are hidden. refreshState repeats this check and then leaves them alone.
        boolean hideKeyboardDimming = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                LiveScoreUtils.isLowRamDevice(requireContext());
        if (hideKeyboardDimming) {
            optionsBinding.dimKeyboardButton.setVisibility(View.GONE);
            optionsBinding.keyboardDimNote.setVisibility(View.GONE);
        }

        // These three registrations are undone in onDestroyView in the same order. refreshState
        // runs last because it needs the bindings and the scheduler.
        settingsManager.addListener(settingsListener);
        NightMode.addListener(scheduleListener);
        scheduler.listeners.addObserver(scheduleListener);
        refreshState();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Every time the screen is created, "show_main_menu_toggle" is set to true and
        // "onboarding_show" is set to false in the night mode preferences.
        super.onCreate(savedInstanceState);
        SharedPreferencesSupplier preferences = new NightModeSettings(requireContext()).preferences;
        preferences.get().edit().putBoolean("show_main_menu_toggle", true).apply();
        preferences.get().edit().putBoolean("onboarding_show", false).apply();
        // The scheduler must exist before onCreateView, which adds an observer to its listeners.
        // The fragment lifecycle calls onCreate first, which meets that need.
        scheduler = ViewUtils.findOperaWindow(requireContext()).nightModeScheduler;
    }

    @Override
    public final void onCreateHeader(@NotNull LayoutInflater inflater, @NotNull StatusBarDrawingFrameLayout parent) {
        // The content goes into the header's R.id.container child instead of a separate view.
        // requireChild is expected to fail if that child is missing.
        View innerView = ViewChildren.requireChild(parent, R.id.container);
        onCreateView(inflater, (ViewGroup) innerView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        scheduler = null;
    }

    @Nullable
    @Override
    public final BaseBrowserFragment.Config getConfig() {
        // The switch toolbar takes a dedicated container layout. Otherwise the tablet config and
        // the phone config both use the night_mode menu, and only the phone config goes through
        // the builder.
        if (toolbarOptions.useSwitchToolbar) {
            return new BaseBrowserFragment.Config.Builder().forLayout(R.layout.toolbar_fragment_container_with_switch_toolbar).config;
        }

        Resources resources = getResources();
        if (resources.getBoolean(R.bool.tablet)) {
            BaseBrowserFragment.Config config = new BaseBrowserFragment.Config();
            config.menuRes = R.menu.night_mode;
            return config;
        } else {
            BaseBrowserFragment.Config config = new BaseBrowserFragment.Config.Builder().forMenu(3).config;
            config.menuRes = R.menu.night_mode;
            return config;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registrations in onCreateView. Once the bindings are nulled below, any late
        // callback stops at refreshState's early return.
        settingsManager.removeListener(settingsListener);
        NightMode.removeListener(scheduleListener);
        scheduler.listeners.removeObserver(scheduleListener);
        GlobalLayoutAttacher listener = layoutChangeListener;
        View container = contentContainer;
        // Removing the attach listener does not remove a global layout listener that is already
        // registered. While the container is still attached, the detach callback is called by hand
        // so that listener is removed too.
        container.removeOnAttachStateChangeListener(listener);
        if (container.isAttachedToWindow()) {
            listener.onViewDetachedFromWindow(container);
        }
        nonTabletBinding = null;
        tabletBinding = null;
        optionsBinding = null;
        previewBinding = null;
        headerBinding = null;
        nightModeSwitch = null;
        previewCard = null;
        contentContainer = null;
        // A dialog that is still showing is dismissed so it does not outlive the view it was
        // opened from.
        if (timePicker != null) {
            if (timePicker.isShowing()) {
                timePicker.dismiss();
            }
            timePicker = null;
        }
    }

    @Override
    public final boolean isToolbarless() {
        // The fragment draws its own toolbar, from the switch-toolbar layout or from the base
        // settings layout.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check is only acted on while the flag is set. Once overlays are allowed, the
        // keyboard overlay setting is written as 1.
        if (pendingOverlayCheck && Settings.canDrawOverlays(requireContext())) {
            settingsManager.setIntSetting(1, "night_mode_overlay_keyboard");
        }
        // The preview is recomputed on every resume, since the text is re-wrapped around the
        // image.
        updatePreviewText();
    }

    @Override
    public final ScrollHighlighter createScrollHelper(ViewGroup container) {
        // Only the tablet layout has its own scroll view. If its binding is missing, the base
        // helper is used instead.
        if (toolbarOptions.useSwitchToolbar || getResources().getBoolean(R.bool.tablet)) {
            TabletBinding binding = tabletBinding;
            if (binding != null) {
                return new ScrollHighlighter((ScrollView) binding.optionsScrollView);
            }
        }
        return super.createScrollHelper(container);
    }

    @NotNull
    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return settingsPanel;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A one-shot request: the flag is removed from the arguments before the dialog is queued,
        // so a later onStart on the same fragment does not queue it again.
        if (getArguments() != null && getArguments().getBoolean("EXTRA_SHOW_FTU_DIALOG", false)) {
            getArguments().remove("EXTRA_SHOW_FTU_DIALOG");
            FtuDialogRequest ftuDialogContent = new FtuDialogRequest(R.drawable.ic_material_night_mode_on, R.attr.nightModeIconBackground, R.string.night_mode_ftu_dialog_title, R.string.night_mode_ftu_dialog_subtitle_1, R.string.night_mode_ftu_dialog_subtitle_2);
            uiDialogs.enqueue(ftuDialogContent);
        }
        featureUsageTracker.track(1);
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem item) {
        // The menu's learn-more item opens LearnMoreFragment. Other items go to the base handler.
        if (item.getItemId() == R.id.learn_more_button) {
            FragmentRequest.forFragmentWithId(new LearnMoreFragment(), 4099).showOn(requireContext());
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // By this point onCreateView has set optionsBinding and headerBinding, and nightModeSwitch
        // too with the switch toolbar.
        super.onViewCreated(view, savedInstanceState);

        // Both bars share one listener, which picks the preference key by comparing the bar to
        // dimmingSeekBar.
        optionsBinding.dimmingSeekBar.setOnSeekBarChangeListener(seekBarListener);
        optionsBinding.temperatureSeekBar.setOnSeekBarChangeListener(seekBarListener);
        if (nightModeSwitch != null) {
            // Either switch turns night mode on or off as the user's own choice.
            nightModeSwitch.setOnCheckedChangeListener((button, isChecked) -> scheduler.setNightMode(isChecked, true));
        } else {
            ((OperaSwitch) headerBinding.mainSwitch).listener = s -> scheduler.setNightMode(s.isChecked(), true);
        }
        OptionsBinding options = optionsBinding;
        options.switchThemeButton.listener = new ChangeListenerE(this, 0);
        options.darkenWebsitesButton.listener = new AddressListObserver(this, 17);
        options.dimKeyboardButton.listener = new RouteHandler(this, 20);
        options.scheduleButton.setOnClickListener(new ClickHandler(this, 10));
        optionsBinding.scheduleStartButton.setOnClickListener(new ClickDispatcher(this, 11));
        optionsBinding.scheduleEndButton.setOnClickListener(new ClickListenerC(this, 15));
        optionsBinding.scheduleRangeSeekBar.listener = new DelegatingCallback3(this, 19);
        // Places the schedule range thumbs from the stored start and end times before the user can
        // touch them.
        syncRangeSeekBar();

        GlobalLayoutAttacher listener =
                new GlobalLayoutAttacher(new NightModeLayoutListener(this));
        layoutChangeListener = listener;
        View container = contentContainer;
        // The attach callback fires only on future attaches. If the container is already attached,
        // the global layout listener is added by hand.
        container.addOnAttachStateChangeListener(listener);
        if (container.isAttachedToWindow()) {
            listener.onViewAttachedToWindow(container);
        }
        // The weight update applies only to the tablet layout, and updateTabletLayout itself skips
        // large tablets.
        if (tabletBinding != null) {
            updateTabletLayout();
        }
    }

    /**
     * The stored value is milliseconds since midnight. For example, 79,200,000 ms gives 22 hours
     * and 1,320 minutes, and 1,320 % 60 = 0, so the dialog opens at 22:00. The dialog uses 24-hour
     * mode when the system is set to it.
     */
    public final void showTimePicker(boolean isStartTime) {
        long timePreference;
        if (isStartTime) {
            timePreference = settingsManager.preferences.getLong("night_mode_schedule_start",
                    settingsManager.defaults.getLong("night_mode_schedule_start", 0L));
        } else {
            timePreference = settingsManager.preferences.getLong("night_mode_schedule_end",
                    settingsManager.defaults.getLong("night_mode_schedule_end", 0L));
        }
        int hour = (int) TimeUnit.MILLISECONDS.toHours(timePreference);
        int minute = (int) TimeUnit.MILLISECONDS.toMinutes(timePreference) % 60;
        // The field keeps the newest dialog so onDestroyView can dismiss it. TimeSetListener is
        // told which of the two times is being edited.
        timePicker = new TimePickerDialog(requireContext(), R.style.Opera_ThemeOverlay_Dialog_TimePicker,
                new TimeSetListener(this, isStartTime),
                hour, minute, DateFormat.is24HourFormat(requireContext()));
        timePicker.show();
        // The night mode styling is applied to the dialog after show().
        nightModeController.applyTo(timePicker);
    }

    /**
     * Rebuilds every control from stored state, so callers do not need to track which value
     * changed. It returns early when no layout binding exists, before or after the view's
     * lifetime.
     */
    public final void refreshState() {
        if (nonTabletBinding == null && tabletBinding == null) return;
        final boolean nightModeEnabled = NightMode.isEnabled();
        final boolean autoNightMode = settingsManager.getBooleanPref("darken_websites");
        final boolean overlayEnabled = settingsManager.getBooleanPref(
                "night_mode_overlay_keyboard");
        final boolean isThemeSwitchEnabled = settingsManager.isNightModeSwitchTheme();
        final int mode = settingsManager.getNightModeState();
        final long startTime = settingsManager.preferences.getLong("night_mode_schedule_start",
                settingsManager.defaults.getLong("night_mode_schedule_start", 0L));
        final long endTime = settingsManager.preferences.getLong("night_mode_schedule_end",
                settingsManager.defaults.getLong("night_mode_schedule_end", 0L));
        // Stored times are offsets from midnight, not instants, so they are formatted in GMT. In
        // the local zone the offset would shift; for example, 79,200,000 ms formats as 22:00 (or
        // 10:00 PM) only in GMT.
        final java.text.DateFormat format = android.text.format.DateFormat.getTimeFormat(requireContext());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        final String startTimeLabel = format.format(new Date(startTime));
        final String endTimeLabel = format.format(new Date(endTime));

        // A permission request starts only when the state changes from a known different value to
        // 4. The first refresh is skipped because lastScheduleType still holds NO_VALUE. The
        // callback receives the previous state.
        if (lastScheduleType != NO_VALUE && lastScheduleType != mode && mode == 4) {
            BrowserActivity2 browserActivity = ViewUtils.findBrowserActivity(requireActivity());
            String[] permission;
            // From Android S, coarse location is requested along with fine location. Earlier
            // versions request fine location alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            } else {
                permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            }
            PermissionHelper.requestPermissions(browserActivity.windowHelper, permission,
                    new PermissionResultCallback(this, lastScheduleType), true);
        }
        // Updated on every refresh, so a request is made once per change into state 4 and not on
        // later refreshes in that state.
        lastScheduleType = mode;

        // The summary is read from the window's scheduler at call time, not from the scheduler
        // field.
        String summary = ViewUtils.findOperaWindow(requireContext()).nightModeScheduler.getScheduleDescription();
        // With the switch toolbar, the summary goes to the toolbar subtitle. Otherwise it goes to
        // the header switch's status text.
        if (nightModeSwitch != null) {
            toolbar.setSubtitle(summary);
            nightModeSwitch.setChecked(nightModeEnabled);
        } else {
            ((OperaSwitch) headerBinding.mainSwitch).setChecked(nightModeEnabled);
            ((OperaSwitch) headerBinding.mainSwitch).setStatusText(summary);
        }

        // Setting the progress can reach seekBarListener, which writes the same stored value back
        // to its key.
        optionsBinding.dimmingSeekBar.setProgress(settingsManager.getIntPref("night_mode_dimming"));
        tintDimmingThumb(optionsBinding.dimmingSeekBar);
        optionsBinding.temperatureSeekBar.setProgress(settingsManager.getIntPref("night_mode_temperature"));
        tintTemperatureThumb(optionsBinding.temperatureSeekBar);
        optionsBinding.switchThemeButton.setChecked(isThemeSwitchEnabled);
        optionsBinding.darkenWebsitesButton.setChecked(autoNightMode);
        // Darkening websites and keyboard dimming appear only while the theme-switch option is on.
        optionsBinding.darkenWebsitesButton.setVisibility(isThemeSwitchEnabled ? View.VISIBLE : View.GONE);

        boolean hideKeyboardDimming = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                LiveScoreUtils.isLowRamDevice(requireContext());
        // On devices where onCreateView hid the keyboard controls, they are left hidden and
        // untouched.
        if (!hideKeyboardDimming) {
            optionsBinding.dimKeyboardButton.setChecked(overlayEnabled);
            optionsBinding.dimKeyboardButton.setVisibility(isThemeSwitchEnabled ? View.VISIBLE : View.GONE);

            // The visibility test repeats the result of the line above, so the overlay counts as
            // active only with the setting on, the theme switch on and overlay permission granted.
            boolean isOverlayActive = overlayEnabled &&
                    optionsBinding.dimKeyboardButton.getVisibility() == View.VISIBLE &&
                    Settings.canDrawOverlays(requireContext());

            CharSequence label;
            if (isOverlayActive) {
                // The asterisk marks the note shown below. For example, a label of "Dim keyboard"
                // becomes "Dim keyboard *", and the span from length minus one to length covers
                // only the asterisk.
                SpannableStringBuilder spannable = new SpannableStringBuilder()
                        .append(getString(R.string.settings_night_mode_dim_keyboard_button))
                        .append(" *");
                @ColorInt int accentColor = ThemeAttributes.resolveColor(getContext(),
                        R.attr.warningColor,
                        R.color.warning_base);
                spannable.setSpan(new ForegroundColorSpan(accentColor), spannable.length() - 1, spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                label = spannable;
            } else {
                label = getString(R.string.settings_night_mode_dim_keyboard_button);
            }
            optionsBinding.dimKeyboardButton.setCaption(label);
            // The note is visible exactly when the asterisk is shown.
            optionsBinding.keyboardDimNote.setVisibility(isOverlayActive ? View.VISIBLE : View.GONE);
        }

        // Values outside 0 to 3 match no case and leave the status text as it was.
        switch (ConcatUtil.scheduleTypeOf(mode)) {
            case 0:
            case 1:
                optionsBinding.scheduleButton.setStatus(getString(R.string.settings_night_mode_schedule_off));
                break;
            case 2:
                optionsBinding.scheduleButton.setStatus(getString(R.string.settings_night_mode_schedule_custom));
                break;
            case 3:
                optionsBinding.scheduleButton.setStatus(getString(R.string.settings_night_mode_schedule_sunset_sunrise));
                break;
        }
        // The custom start and end controls are shown only for state 3. Their labels are updated
        // even while the controls are hidden.
        optionsBinding.customScheduleContainer.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        optionsBinding.scheduleStartButton.setStatus(startTimeLabel);
        optionsBinding.scheduleEndButton.setStatus(endTimeLabel);

        // The preview colors depend on the current night mode state, so they are reapplied on each
        // refresh.
        applyThemeColors(previewBinding);
    }

    public final void updatePreviewText() {
        // Called from onResume, which can run without a bound view.
        if (previewBinding == null) {
            return;
        }
        ((TextView) previewBinding.bodyText).setText(getString(previewTextRes));
        // Plain text is set first. Until the text view has been laid out there is no layout to
        // measure, so the plain text stays as it is.
        if (((TextView) previewBinding.bodyText).getLayout() == null) {
            return;
        }
        StylingImageView image = (StylingImageView) previewBinding.image;
        TextView bodyText = (TextView) previewBinding.bodyText;
        String text = getString(previewTextRes);
        // Lines next to the image get a leading margin, the rest of the text flows below it
        int imageWidth = image.getWidth();
        // The width to the right of the image. Subtracting the text view's own padding gives the
        // width the text can use beside the image.
        int availableWidth = bodyText.getRight() - image.getRight();
        Layout layout = bodyText.getLayout();
        TextPaint paint = bodyText.getPaint();
        int horizontalPadding = bodyText.getMeasuredWidth() - layout.getWidth();
        Layout wrappedLayout = new DynamicLayout(layout.getText(), paint, availableWidth - horizontalPadding,
                layout.getAlignment(), layout.getSpacingMultiplier(), layout.getSpacingAdd(), true);
        int marginLines = Math.max(1, wrappedLayout.getLineForVertical(image.getBottom()) - 1);
        // The end of the last margin line in the narrow layout is where the text is split into the
        // indented head and the full-width tail.
        int splitIndex = wrappedLayout.getLineEnd(marginLines - 1);
        SpannableStringBuilder head = new SpannableStringBuilder(text, 0, splitIndex);
        head.setSpan(new TextLinkUtils.FirstLinesMarginSpan(marginLines, imageWidth), 0, head.length(), 0);
        // The platform line separator forces the tail onto a new line, below the image.
        SpannableStringBuilder separator = new SpannableStringBuilder(System.getProperty("line.separator"));
        SpannableStringBuilder tail = new SpannableStringBuilder(text, splitIndex, text.length());
        // A zero margin span keeps the tail at full width after the head's margin.
        tail.setSpan(new TextLinkUtils.FirstLinesMarginSpan(0, 0), 0, tail.length(), 0);
        SpannableString ss = new SpannableString(TextUtils.concat(head, separator, tail));

        Context context = ((TextView) previewBinding.bodyText).getContext();
        @ColorInt int lightBlue = ContextDrawables.Colors.getColor(context, R.color.light_primary_blue);
        // The offsets are fixed and do not depend on the text, so they style the same range in
        // either preview string.
        ss.setSpan(new ForegroundColorSpan(lightBlue), 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) previewBinding.bodyText).setText(ss);
    }

    public final void updateTabletLayout() {
        // Large tablets keep the layout as inflated.
        if (getResources().getBoolean(R.bool.tabletLarge)) {
            return;

        }
        DisplayUtil.ensureDisplayInfo();
        // Preview weight is 2 in portrait and 1 in landscape. Portrait here means the screen is
        // narrower than it is tall.
        boolean isPortrait = DisplayUtil.getScreenWidth() < DisplayUtil.getScreenHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                isPortrait ? 2 : 1);
        ((RelativeLayout) previewBinding.root).setLayoutParams(layoutParams);
    }

    /**
     * Converts the stored start and end times, in milliseconds since midnight, to half-hour steps
     * from 0 to 47 and places the range thumbs on them.
     */
    public final void syncRangeSeekBar() {

        long timePreference;
        timePreference = settingsManager.defaults.getLong("night_mode_schedule_start", 0L);
        final int startValue = (int) TimeUnit.MILLISECONDS.toMinutes(
                settingsManager.preferences.getLong("night_mode_schedule_start", timePreference)) / 30;
        timePreference = settingsManager.defaults.getLong("night_mode_schedule_end", 0L);
        final int endValue = (int) TimeUnit.MILLISECONDS.toMinutes(
                settingsManager.preferences.getLong("night_mode_schedule_end", timePreference)) / 30;
        RangedSeekBar rangedSeekBar = optionsBinding.scheduleRangeSeekBar;
        // Half-hour steps, shifted by twelve hours
        int startThumb = startValue > 24 ? startValue - 24 : startValue + 24;
        int endThumb = endValue > 24 ? endValue - 24 : endValue + 24;
        // Thumbs are only placed while no thumb is dragged (drag state 1). In right-to-left layouts
        // the bar reports its values swapped, so they are stored swapped here.
        if (rangedSeekBar.dragState == 1) {
            if (LayoutDirectionUtil.isRtl(rangedSeekBar)) {
                rangedSeekBar.startValue = endThumb;
                rangedSeekBar.endValue = startThumb;
            } else {
                rangedSeekBar.endValue = endThumb;
                rangedSeekBar.startValue = startThumb;
            }
            // Thumb positions are recomputed only when new values were stored above.
            rangedSeekBar.updateThumbPositions();
        }
    }

    /**
     * Reacts to preference changes by key. Keys not in the map are ignored. For a mapped key, its
     * provider decides whether night mode should be turned on before the screen is refreshed.
     */
    public final class PreferenceListener implements SettingsListener {
        @NotNull
        public final HashMap listeners;

        public PreferenceListener(@NotNull SettingsManager settings) {
            // Moving the dimming or temperature turns night mode on; the night mode and schedule
            // keys only redraw.
            Provider4<Boolean> boolNotNull = () -> Boolean.TRUE;
            Provider4<Boolean> boolIfUnderlying = () -> Boolean.FALSE;
            this.listeners = new HashMap<>();
            this.listeners.put("night_mode_dimming", boolNotNull);
            this.listeners.put("night_mode_temperature", boolNotNull);
            this.listeners.put("darken_websites_dark_theme", boolIfUnderlying);
            this.listeners.put("night_mode", boolIfUnderlying);
            this.listeners.put("night_mode_schedule", boolIfUnderlying);
            this.listeners.put("night_mode_schedule_start", boolIfUnderlying);
            this.listeners.put("night_mode_schedule_end", boolIfUnderlying);
            // The value is read at change time, so turning darkening on also turns night mode on,
            // while turning it off only refreshes the screen.
            this.listeners.put("darken_websites", (Provider4<Boolean>) () -> settings.getBooleanPref("darken_websites"));
            this.listeners.put("night_mode_switch_theme", new CaseSupplier(settings, 2));
            this.listeners.put("night_mode_overlay_keyboard", new ValueSupplier2(settings, 1));
        }

        @Override
        public final void onSettingChanged(@NotNull String name) {
            if (!this.listeners.containsKey(name)) {
                return;
            }
            Provider4 provider = (Provider4) this.listeners.get(name);
            // A missing provider counts as false, and only the refresh runs.
            boolean enablesNightMode = provider != null ? ((Boolean) provider.get()).booleanValue() : false;
            if (enablesNightMode) {
                if (!NightMode.isEnabled()) {
                    // Turns night mode on only if it is off, passing false where the screen's own
                    // switches pass true.
                    scheduler.setNightMode(true, false);
                }
            }
            refreshState();
        }

    }

    /**
     * Registered both with NightMode and with the scheduler's listeners. Either event rebuilds the
     * whole screen.
     */
    public final class ScheduleListener implements NightMode.Listener, NightModeScheduler.Listener {
        @Override
        public final void onNightModeChanged(boolean isActive) {
            refreshState();
        }

        @Override
        public final void onScheduleChanged() {
            refreshState();
        }

    }


    /** Keeps a global layout listener registered on a view while the view is attached. */
    public static final class GlobalLayoutAttacher implements View.OnAttachStateChangeListener {
        /**
         * The listener being added or removed. The same instance must be used for both calls, or
         * removal would have no effect.
         */
        public final ViewTreeObserver.OnGlobalLayoutListener listener;

        public GlobalLayoutAttacher(ViewTreeObserver.OnGlobalLayoutListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onViewAttachedToWindow(View view) {
            // A view's tree observer can change while the view is attached, so the listener is
            // added to the observer current at this moment.
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
