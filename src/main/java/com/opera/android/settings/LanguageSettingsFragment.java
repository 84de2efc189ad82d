/*
 * Settings screen for page translation. It binds an app-language button, a translate-to-language
 * button, a feature switch, a backup-method switch, an excluded-sites button and a list of
 * per-language rows. onCreateView inflates the layout and collects the required views into a
 * LanguageBinding, onViewCreated wires each control to listeners built around this fragment, and
 * onDestroyView drops the binding. Rows come from LanguageAdapter, a ListAdapter whose rows show
 * each language's translate behaviour and a delete icon. TranslateBehaviorDialog presents the two
 * behaviour choices, and LanguagePicker opens the language settings through the translation
 * helper.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.RadioButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.ui.DialogDefinition;

import java.util.Collections;
import java.util.Set;

import unnamed.CallbackBinder;
import unnamed.LayoutRowCardBinding;
import unnamed.ClickHandler;
import unnamed.ClickHandler3;
import unnamed.DialogBinding;
import unnamed.DialogOptionClick;
import unnamed.DispatchClickListener;
import unnamed.DrawableUtils2;
import unnamed.ItemClickAction;
import unnamed.LanguageBinding;
import unnamed.LanguageEntryInfo;
import unnamed.LanguageRepository2;
import unnamed.PrimaryClickListener;
import unnamed.RadioClickAction;
import unnamed.RowClickAction;
import unnamed.SettingsNavigationHandler;
import unnamed.StateObserver2;
import unnamed.SwitchChangeListener2;
import unnamed.SwitchListener2;
import unnamed.ToggleClickAction;
import unnamed.TranslationHelper;
import unnamed.TranslationSettingsStore;
import unnamed.ValueLiveData;
import unnamed.ViewFinder;

public final class LanguageSettingsFragment extends BaseSettingsNewFragment
{
    @NonNull
    public final SettingsNavigationHandler settingsHandler;

    public LanguageSettingsFragment(
            @NonNull SettingsManager settingsManager,
            @NonNull TranslationSettingsStore translationSettingsStore,
            @NonNull LanguageRepository2 translationRepository,
            @NonNull TranslationHelper translationDownloadHandler)
    {
        super(R.string.settings_language, null);
        // The navigation handler wraps this fragment, and getSearchListener returns it.
        this.settingsHandler = new SettingsNavigationHandler(this);
        this.settingsManager = settingsManager;
        this.stateSource = translationSettingsStore;
        this.languageRepository = translationRepository;
        this.translationHelper = translationDownloadHandler;
        // languageTracker is read from the repository's store once, at construction, so it refers
        // to the object the store held at that moment.
        this.languageTracker = translationRepository.store.languages;
    }

    /**
     * These fields are assigned in the constructor body. The initialized fields (adapter,
     * languagePicker, picker) are created earlier, right after the super call, because Java runs
     * field initializers before the rest of the constructor.
     */
    public final SettingsManager settingsManager;
    public final TranslationSettingsStore stateSource;
    public final LanguageRepository2 languageRepository;
    public final TranslationHelper translationHelper;
    public final ValueLiveData languageTracker;
    public LanguageBinding binding;
    /**
     * There is one adapter per fragment instance, and it outlives any single view; onViewCreated
     * attaches it to each new RecyclerView.
     */
    public final LanguageAdapter adapter = new LanguageAdapter();

    @Override
    public final void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        super.onCreateView(layoutInflater, viewGroup);

        View view = layoutInflater.inflate(R.layout.settings_language_fragment,
                viewGroup, false);
        viewGroup.addView(view);

        // i tracks the ID currently being looked up, so the exception names the first missing
        // view. For example, if the first separator is absent, the message carries
        // R.id.backup_translation_method_separator.
        int i = R.id.add_language_button;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.add_language_button);
        if (materialButton != null) {
            i = R.id.app_language;
            StatusButton statusButton = (StatusButton) ViewFinder.findChildViewById(view, R.id.app_language);
            if (statusButton != null) {
                i = R.id.backup_translation_method_separator;
                View view2 = ViewFinder.findChildViewById(view, R.id.backup_translation_method_separator);
                if (view2 != null) {
                    i = R.id.backup_translation_method_switch;
                    OperaSwitch OperaSwitch = (OperaSwitch) ViewFinder.findChildViewById(view, R.id.backup_translation_method_switch);
                    if (OperaSwitch != null) {
                        i = R.id.excluded_sites_separator;
                        View view3 = ViewFinder.findChildViewById(view, R.id.excluded_sites_separator);
                        if (view3 != null) {
                            i = R.id.feature_enabled_switch;
                            OperaSwitch OperaSwitch2 = (OperaSwitch) ViewFinder.findChildViewById(view, R.id.feature_enabled_switch);
                            if (OperaSwitch2 != null) {
                                i = R.id.language_preferences_header;
                                Header header = (Header) ViewFinder.findChildViewById(view, R.id.language_preferences_header);
                                if (header != null) {
                                    i = R.id.language_preferences_recycler;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.language_preferences_recycler);
                                    if (recyclerView != null) {
                                        // The inflated root must itself be a LinearLayout;
                                        // otherwise this cast throws ClassCastException before the
                                        // remaining lookups run.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        i = R.id.setting_excluded_sites;
                                        StatusButton statusButton2 = (StatusButton) ViewFinder.findChildViewById(view, R.id.setting_excluded_sites);
                                        if (statusButton2 != null) {
                                            i = R.id.translate_to_language;
                                            StatusButton statusButton3 = (StatusButton) ViewFinder.findChildViewById(view, R.id.translate_to_language);
                                            if (statusButton3 != null) {
                                                // The two separators and the header are looked up
                                                // only so that they are required; they are not
                                                // passed to the binding.
                                                binding = new LanguageBinding(linearLayout, materialButton, statusButton, OperaSwitch, OperaSwitch2, recyclerView, statusButton2, statusButton3);
                                                return;
                                            }
                                        }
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

    @Override
    public final void onDestroyView()
    {
        // Cleared before super.onDestroyView(). Anything that reads binding after this, such as the adapter's
        // button runnable, gets a NullPointerException.
        binding = null;
        super.onDestroyView();
    }

    @Override
    @NonNull
    public final BaseSettingsNewFragment.SearchListener getSearchListener()
    {
        // The same handler instance is returned on every call.
        return settingsHandler;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getLayoutTransition() must be non-null here. Type 4 is LayoutTransition.CHANGING, so the
        // root also animates layout changes that are not caused by adding or removing children.
        binding.root.getLayoutTransition().enableTransitionType(4);
        DrawableUtils2.observe(stateSource.getState(), getViewLifecycleOwner(), binding.root, new StateObserver2(this));
        binding.appLanguage.setOnClickListener(new PrimaryClickListener(this, 2));
        // The feature switch takes its listener through a field assignment, so each assignment
        // replaces any earlier listener.
        binding.featureEnabledSwitch.listener = new SwitchChangeListener2(this);
        binding.translateToLanguage.setOnClickListener(new ClickHandler(this, 15));
        RecyclerView recyclerView = binding.languagePreferencesRecycler;
        recyclerView.getContext();
        // Orientation 1 is RecyclerView.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(adapter);
        binding.addLanguageButton.setOnClickListener(new ToggleClickAction(this, 2));
        // The caption text is resolved through the repository's context, not the fragment's.
        binding.backupTranslationSwitch.setCaption(languageRepository.context.getText(R.string.backup_translation_method_text));
        binding.backupTranslationSwitch.listener = new SwitchListener2(1, this);
        binding.excludedSites.setOnClickListener(new ClickHandler3(this, 11));
    }

    /**
     * Lists LanguageItem rows, each with a title, a translate-behaviour subtitle and a delete
     * icon. ListAdapter diffs each submitted list against the current one using
     * LanguageDiffCallback.
     */
    public final class LanguageAdapter extends ListAdapter<LanguageItem, RecyclerView.ViewHolder>
    {
        /** The fragment the list belongs to (its row clicks open the fragment's dialogs). */
        public final LanguageSettingsFragment outer = LanguageSettingsFragment.this;

        public LanguageAdapter()
        {
            super(new LanguageDiffCallback(0));
            // Starts as an empty immutable set.
            selectedLanguages = Collections.emptySet();
        }

        public Set<LanguageEntryInfo> selectedLanguages;
        /**
         * Enables the add button only while the current list is shorter than the
         * supported-language set. For example, with 3 rows and 5 supported languages it is
         * enabled, and with 5 rows it is disabled. It needs the fragment's binding and an attached
         * context, because requireContext throws IllegalStateException when the fragment is
         * detached.
         */
        public final Runnable updateButtonRunnable = new Runnable()
        {
            @Override
            public final void run()
            {
                LanguageAdapter adapter = LanguageAdapter.this;
                adapter.getFragment().binding.addLanguageButton.setEnabled(adapter.getCurrentList().size() < LanguageRepository2.supportedLanguages(adapter.getFragment().requireContext()).size());
            }
        };

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            LayoutRowCardBinding layoutRowCardBinding = LayoutRowCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            ((View) layoutRowCardBinding.trailingView).setVisibility(View.VISIBLE);
            StylingImageView deleteIconImageView = layoutRowCardBinding.actionIcon;
            deleteIconImageView.setVisibility(View.VISIBLE);
            deleteIconImageView.setImageResource(R.drawable.ic_material_delete);
            // The click target's listener receives only the row binding, so it does not depend on
            // which item is bound later.
            layoutRowCardBinding.clickTarget.setOnClickListener(new ItemClickAction(layoutRowCardBinding, 3));
            return new LanguageViewHolder(layoutRowCardBinding.root);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
        {
            LanguageItem item = getItem(i);
            LayoutRowCardBinding layoutRowCardBinding = LayoutRowCardBinding.bind(viewHolder.itemView);
            layoutRowCardBinding.title.setText(item.name);
            // Behaviour 0 shows the "always" text; every other value shows "never".
            int behaviorRes = item.language.translateBehavior == 0 ? R.string.translate_web_pages_preference_always
                    : R.string.translate_web_pages_preference_never;
            ((TextView) layoutRowCardBinding.subtitle).setText(viewHolder.itemView.getResources().getString(behaviorRes));
            // Both listeners are set again on every bind because they capture the current item.
            // Without this, a recycled row would act on the item it showed before.
            layoutRowCardBinding.actionIcon.setOnClickListener(new RowClickAction(this, layoutRowCardBinding, item, 1));
            layoutRowCardBinding.root.setOnClickListener(new DispatchClickListener(this, 3, item));
        }

        /**
         * Returns the same object as the outer field; the button runnable reads the binding and
         * the context through it.
         */
        final LanguageSettingsFragment getFragment()
        {
            return LanguageSettingsFragment.this;
        }
    }

    /**
     * Pairs a language entry with its display name; equality and the hash both cover these two
     * fields.
     */
    public static final class LanguageItem
    {
        public final LanguageEntryInfo language;
        public final String name;

        public LanguageItem(LanguageEntryInfo languageEntry, String languageName)
        {
            this.language = languageEntry;
            this.name = languageName;
        }

        @Override
        public final boolean equals(Object o)
        {
            if (!(o instanceof LanguageItem)) {
                return false;
            }
            LanguageItem item = (LanguageItem) o;
            // Two items are equal only when both the entry and the name are equal. A null argument
            // or an object of any other type gives false.
            return language.equals(item.language) && name.equals(item.name);
        }

        @Override
        public final int hashCode()
        {
            // Consistent with equals: equal items always hash alike, because the hash is built
            // from the same two fields.
            return name.hashCode() + language.hashCode() * 31;
        }
    }

    /**
     * Item callback for LanguageAdapter; the int argument is ignored.
     */
    public static final class LanguageDiffCallback extends DiffUtil.ItemCallback
    {
        public LanguageDiffCallback(int i)
        {
        }

        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject)
        {
            LanguageItem oldItem = (LanguageItem) oldObject;
            LanguageItem newItem = (LanguageItem) newObject;
            return true;
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject)
        {
            LanguageItem oldItem = (LanguageItem) oldObject;
            LanguageItem newItem = (LanguageItem) newObject;
            // Identity here is full equality, so an item whose name or entry changes counts as a
            // different item and is reported as a removal plus an insertion.
            return oldItem.equals(newItem);
        }
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder
    {
        public LanguageViewHolder(LinearLayout linearLayout)
        {
            super((View) linearLayout);
        }
    }

    /** Told the translate behaviour the user picked: 0 always translate, 1 never. */
    public interface TranslateBehaviorListener
    {
        void onBehaviorSelected(int behavior);
    }

    /**
     * Dialog with two radio options for a language's translate behaviour. The initial choice comes
     * from the behaviour passed in, and each option gets a click listener built with this dialog
     * and the shown AlertDialog.
     */
    public static final class TranslateBehaviorDialog extends DialogDefinition
    {
        /**
         * Declared as TranslateBehaviorListener but assigned a CallbackBinder, so CallbackBinder
         * must implement that interface.
         */
        public final TranslateBehaviorListener listener;
        public final String title;
        public DialogBinding binding;
        public final int behavior;

        public TranslateBehaviorDialog(
                @NonNull String title,
                int behavior,
                @NonNull CallbackBinder listener)
        {
            super(true, true);
            this.title = title;
            this.behavior = behavior;
            this.listener = listener;
        }

        @Override
        public final void onCreateDialog(@NonNull AlertDialog.Builder builder)
        {
            View view = LayoutInflater.from(builder.getContext())
                    .inflate(R.layout.translate_web_pages_behavior_dialog, null, false);
            // i tracks the option being looked up, so the exception names whichever radio button
            // is missing.
            int i = R.id.option_always_translate;
            RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(view, R.id.option_always_translate);
            if (radioButton != null) {
                i = R.id.option_never_translate;
                RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(view, R.id.option_never_translate);
                if (radioButton2 != null) {
                    // The layout is inflated without a parent and given to the builder. The
                    // binding is kept for onShowDialog, which must run after this method.
                    binding = new DialogBinding((LinearLayout) view, radioButton, radioButton2, 3);
                    builder.setTitle(title).setView(binding.getRoot());
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        @Override
        public final void onShowDialog(@NonNull AlertDialog alertDialog)
        {
            super.onShowDialog(alertDialog);
            // Behaviour 0 checks "always", 1 checks "never", and any other value leaves both
            // unchecked. jumpDrawablesToCurrentState skips the check animation, so the dialog
            // opens already showing the choice.
            int i = behavior;
            if (i != 0) {
                if (i == 1) {
                    binding.neverOption.setChecked(true);
                    binding.neverOption.jumpDrawablesToCurrentState();
                }
            } else {
                binding.alwaysOption.setChecked(true);
                binding.alwaysOption.jumpDrawablesToCurrentState();
            }
            binding.alwaysOption.setOnClickListener(new RadioClickAction(this, 5, alertDialog));
            binding.neverOption.setOnClickListener(new DialogOptionClick(this, 1, alertDialog));
        }
    }

    /** Picks the language pages are translated to (DispatchingClickListener kind 11). */
    public final LanguagePicker languagePicker = new LanguagePicker();
    /** The same picker (ClickHandler kind 15). */
    public final LanguagePicker picker = languagePicker;

    /** Shows the language choice screen through the fragment's translation helper. */
    public final class LanguagePicker
    {
        /** Opens the chooser of the language pages are translated to. */
        public final void open()
        {
            // open() and show() behave the same; both end in
            // translationHelper.openLanguageSettings().
            show();
        }

        public final void show()
        {
            translationHelper.openLanguageSettings();
        }
    }
}
