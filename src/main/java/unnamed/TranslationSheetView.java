/*
 * Controller for the translation bar. The constructor checks the sheet's child views in a fixed
 * order and builds TranslationSheetBinding from them. It then creates the bar menu and the menu
 * presenter, wires the source and target language buttons, the menu button and the close button,
 * and observes the controller's state with browserActivity as the owner. Language picks are
 * recorded on the tracker and handed to the controller as guarded tasks. Menu rules toggle entries
 * in the controller's settings repository, and openSettings opens the language settings screen.
 * The nested factory builds the prompt about the backup translation method.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.custom_views.BottomIndicatorButtonGroup;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.LanguageSettingsFragment;
import com.opera.android.ui.BubbleRequestQueue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class TranslationSheetView implements TranslateBarMenu.Listener {
    public final View parentView;
    public final TranslationSheetBinding binding;
    public final BubbleRequestQueue uiManager;
    public final TranslateController translateController;
    public final TranslationHost translationHost;
    public final Clock2 tracker;
    public final TranslateFeature translateFeature;
    public final TranslateBarMenu menu;
    public final TranslationMenuPresenter menuPresenter;
    public final TranslationListener translationListener;

    /**
     * Builds a PromptSheet about the backup translation method, with a settings button and a
     * got-it button; the stored onDismiss runnable is wrapped into the prompt.
     */
    public static final class TranslationSheetFactory extends SheetPresenter.SheetFactory {
        public final TranslationListener parent;
        public final Runnable onDismiss;

        public TranslationSheetFactory(TranslationListener listener, Runnable action) {
            this.parent = listener;
            this.onDismiss = action;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // The host must be a SheetOwner, or this cast throws.
            SheetOwner sheetOwner = (SheetOwner) sheetHost;
            Context context = sheetOwner.getContext();
            String string = context.getString(R.string.backup_translation_method_title);
            // The message is read through the listener, which must be a DispatchAdapter whose
            // target is a LanguageRepository2; if not, the casts throw ClassCastException.
            String string2 = ((LanguageRepository2) ((DispatchAdapter) this.parent).target).getString(R.string.backup_translation_method_enabled_message);
            Runnable runnable = this.onDismiss;
            // A null onDismiss fails here, when the sheet is created, rather than later when the
            // prompt runs it.
            Objects.requireNonNull(runnable);
            return new PromptSheet(sheetOwner, new PopupPresenter(null, R.drawable.ic_material_translate, string, 0, string2, null, context.getString(R.string.menu_settings), new RunnableWrapper(runnable, 1), context.getString(R.string.got_it_button), null, true, R.attr.bottomSheetIconColor, false, null));
        }
    }

    public TranslationSheetView(View view, View parentView, BubbleRequestQueue uiManager, Provider4<List<SettingKey>> languageProvider, TranslationListener listener, TranslateController translateController, TranslationHost host, Clock2 clock2, TranslateFeature translateFeature, BrowserActivity browserActivity) {
        // buttons_end, gradient_end and gradient_start are only checked for presence; the binding
        // keeps none of them.
        int i = R.id.buttons_end;
        if (((LinearLayout) ViewUtils.findChildViewById(view, R.id.buttons_end)) != null) {
            i = com.evlefen.fcm.R.id.close_button;
            StylingImageView stylingImageView = (StylingImageView) ViewUtils.findChildViewById(view, com.evlefen.fcm.R.id.close_button);
            if (stylingImageView != null) {
                i = R.id.gradient_end;
                if (((StylingImageView) ViewUtils.findChildViewById(view, R.id.gradient_end)) != null) {
                    i = R.id.gradient_start;
                    if (((StylingImageView) ViewUtils.findChildViewById(view, R.id.gradient_start)) != null) {
                        i = R.id.language_buttons;
                        BottomIndicatorButtonGroup bottomIndicatorButtonGroup = (BottomIndicatorButtonGroup) ViewUtils.findChildViewById(view, R.id.language_buttons);
                        if (bottomIndicatorButtonGroup != null) {
                            i = R.id.menu_button;
                            StylingImageView stylingImageView2 = (StylingImageView) ViewUtils.findChildViewById(view, R.id.menu_button);
                            if (stylingImageView2 != null) {
                                i = R.id.translate_from;
                                BottomIndicatorButton bottomIndicatorButton = (BottomIndicatorButton) ViewUtils.findChildViewById(view, R.id.translate_from);
                                if (bottomIndicatorButton != null) {
                                    i = R.id.translate_to;
                                    BottomIndicatorButton bottomIndicatorButton2 = (BottomIndicatorButton) ViewUtils.findChildViewById(view, R.id.translate_to);
                                    if (bottomIndicatorButton2 != null) {
                                        // The root must be a ConstraintLayout, and it is passed to
                                        // the binding twice, as two separate constructor
                                        // arguments.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        this.binding = new TranslationSheetBinding(constraintLayout, stylingImageView, bottomIndicatorButtonGroup, stylingImageView2, bottomIndicatorButton, bottomIndicatorButton2, constraintLayout);
                                        this.parentView = parentView;
                                        this.uiManager = uiManager;
                                        this.translateController = translateController;
                                        this.translationHost = host;
                                        this.tracker = clock2;
                                        this.translateFeature = translateFeature;
                                        // The menu takes its context from the menu button and
                                        // reports its choices back to this object.
                                        this.menu = new TranslateBarMenu(stylingImageView2.getContext(), this);
                                        this.menuPresenter = new TranslationMenuPresenter(constraintLayout.getContext(), new StateCallback(translateController, 25), languageProvider, listener, new TaskRunner2(this, 7));
                                        this.translationListener = listener;
                                        bottomIndicatorButton.setOnClickListener(new ClickHandler(this, 23));
                                        // Both language buttons share one long-click behaviour,
                                        // LongClickHandler kind 1.
                                        bottomIndicatorButton.setOnLongClickListener(new LongClickHandler(this, 1));
                                        bottomIndicatorButton2.setOnClickListener(new TranslateToClickListener(this, 26));
                                        bottomIndicatorButton2.setOnLongClickListener(new LongClickHandler(this, 1));
                                        // The menu opens anchored to the button that was clicked.
                                        stylingImageView2.setOnClickListener(button -> this.menu.show(button));
                                        stylingImageView.setOnClickListener(new ActionClickListener2(this, 20));
                                        // The state observer is registered with browserActivity as
                                        // its owner, so it follows that activity's lifecycle
                                        // rather than this view's.
                                        translateController.stateObservable.observe(browserActivity, new TranslateStateObserver(this, 9));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void onLanguageSelected(int i) {
        // The event is recorded first; the selection task then runs only if the controller has a
        // selected language, so with none selected a tap is tracked and nothing else happens.
        Clock2 clock2 = this.tracker;
        // 0 is the source language button, 1 the target language button
        if (i != 0) {
            if (i != 1) {
                // Any index other than 0 or 1 records no event, yet still goes on to the selection
                // task below.
                clock2.getClass();
            } else {
                clock2.track(TranslationEvent.TO_LANGUAGE);
            }
        } else {
            clock2.track(TranslationEvent.FROM_LANGUAGE);
        }
        TranslateController translateController = this.translateController;
        SettingKey key = translateController.getSelectedLanguage();
        if (key != null) {
            // The task receives the button index, the constant 1, the controller and the selected
            // language, and runs through runGuarded.
            translateController.runGuarded(new LanguageSelectionTask(i, 1, translateController, key));
        }
    }

    /**
     * The bar menu's "always translate" (0) and "never translate" (1) items: the page language
     * gets that rule, or loses it when it has it already (the item is checked then).
     */
    public final void applyLanguageRule(int rule) {
        TranslateController controller = this.translateController;
        SettingKey language = controller.getSelectedLanguage();
        // With no selected language the rule is left unchanged.
        if (language == null) {
            return;
        }
        LanguageRepository2 repository = controller.settings;
        // The rule is toggled: if the language already has this rule in the current selection, it
        // is removed (and the removal takes only the language, not the rule); otherwise the rule
        // is set, for example rule 1 on a language that has none.
        if (TranslateBarMenu.hasLanguageRule(controller.translator.selection, language, rule)) {
            repository.removeLanguageRule(language);
        } else {
            repository.setLanguageRule(language, rule);
        }
    }

    /**
     * Opens LanguageSettingsFragment; when highlightBackupSwitch is true, the arguments ask for
     * the backup translation method switch to be highlighted.
     */
    public final void openSettings(boolean highlightBackupSwitch) {
        FragmentRequest.Option[] optionArr = new FragmentRequest.Option[0];
        Bundle bundle = null;
        FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(null, LanguageSettingsFragment.class);
        // Only when highlightBackupSwitch is true do the arguments carry the backup_translation_method_switch id.
        if (highlightBackupSwitch) {
            bundle = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, new int[]{R.id.backup_translation_method_switch});
        }
        // Falling back to Bundle.EMPTY means the request never receives a null bundle, whether or
        // not highlight arguments were built.
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        // The context comes from the translate-to button, so the request is shown on the context
        // that hosts this sheet.
        Context context = this.binding.translateTo.getContext();
        // The option list is empty; the remaining arguments are fixed values passed straight to
        // FragmentRequest.
        new FragmentRequest(fragmentTarget, bundle, 2, 4099, null, false, Arrays.asList(optionArr), false).showOn(context);
    }

    public interface TranslationListener {}

    public interface TranslationHost {}

    /** Hears why the sheet was dismissed. */
    public interface DismissListener {
        void onDismiss(TranslateDismissReason reason);
    }

    /** Told when the sheet is dismissed (TaskRunner2 kind 7); nothing listens by default. */
    public DismissListener dismissListener = reason -> { };

    /** Shows or hides the sheet's views. */
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden sheet also takes up no layout space.
        binding.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The sheet's state (ActionClickListener2 kind 20 hides the sheet through it). */
    public final class Model {
        /**
         * Visibility is an inner class, so each model's updates act on the sheet view that owns
         * it.
         */
        public final Visibility visibility = new Visibility();
    }

    /** Whether the sheet is shown; an update shows or hides the sheet's views. */
    public final class Visibility {
        public void update(boolean visible) {
            // This delegates to the outer setVisible, which switches the binding's root view
            // between VISIBLE and GONE.
            setVisible(visible);
        }
    }

    public final Model model = new Model();
}
