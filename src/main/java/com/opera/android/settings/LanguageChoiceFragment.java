/*
 * Fragment listing languages in a RecyclerView, optionally topped by a section of suggested
 * languages. The constructor filters the suggestions against the full set. The adapter builds one
 * flat item list in which items with a null language act as section headers, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key off that null check. Tapping a row goes through
 * a RadioClickAction bound to its item, and the selected item shows a check icon.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.StylingImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.LayoutRowCardBinding;
import unnamed.FilteredIterable;
import unnamed.HeaderBinding;
import unnamed.IdMatcher;
import unnamed.ItemComparator;
import unnamed.LanguageFilter;
import unnamed.Lists;
import unnamed.RadioClickAction;
import unnamed.SettingKey;
import unnamed.SettingsItemMapper;
import unnamed.SortComparator2;
import unnamed.ThemeApplier;
import unnamed.TitledFragment;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class LanguageChoiceFragment extends TitledFragment {
   public final Set<SettingKey> allLanguages;
   public final LanguageChoiceListener listener;
   @Nullable
   public final ArrayList<SettingKey> suggestedLanguages;
   public final SettingKey currentLanguage;

   public LanguageChoiceFragment(@StringRes int title, Set<SettingKey> allLanguages, LanguageChoiceListener listener, SettingKey currentLanguage, @Nullable ArrayList<SettingKey> suggestedLanguages) {
      super(title);
      this.allLanguages = allLanguages;
      this.listener = listener;
      this.currentLanguage = currentLanguage;
      // Without suggestions the list stays null and the adapter builds no suggestion section.
      if (suggestedLanguages != null) {
         Set<SettingKey> languages = allLanguages;
         Objects.requireNonNull(languages);
         // Suggestions are passed through an IdMatcher over allLanguages; requireNonNull makes a
         // null set fail here rather than later.
         suggestedLanguages = Lists.newArrayListFrom(new FilteredIterable(suggestedLanguages, new IdMatcher(languages, 0)));
      }

      this.suggestedLanguages = suggestedLanguages;
   }

   @Override
   public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FadingRecyclerView recyclerView = this.binding.recyclerView;
      recyclerView.getContext();
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
      recyclerView.setAdapter(new LanguageAdapter(recyclerView.getContext()));
   }

   public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      public LanguageViewHolder(@NonNull View view) {
         super(view);
      }
   }

   /** Told the language the user picked from the list. */
   public interface LanguageChoiceListener {
      void onLanguageChosen(SettingKey language);
   }

   public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
      public final LanguageChoiceFragment fragment = LanguageChoiceFragment.this;
      public final ArrayList<LanguageChoiceFragment.LanguageItem> items;

      public LanguageAdapter(Context context) {
         int suggestedLanguages = LanguageChoiceFragment.this.suggestedLanguages != null ? LanguageChoiceFragment.this.suggestedLanguages.size() : 0;
         // The section appears when there are two or more suggestions, or exactly one that differs
         // from the current language; a lone suggestion equal to the current language produces no
         // section.
         boolean showLanguageSuggestions = suggestedLanguages > 1 || suggestedLanguages == 1 && !LanguageChoiceFragment.this.suggestedLanguages.get(0).equals(LanguageChoiceFragment.this.currentLanguage);
         this.items = Lists.newArrayListFrom(ViewFinder.transformAll(LanguageChoiceFragment.this.allLanguages, new LanguageFilter(this, context, showLanguageSuggestions)));
         // All languages are sorted first; the suggestion section is then prepended in front of
         // them.
         Collections.sort(this.items, new SortComparator2(2));
         if (showLanguageSuggestions) {
            List<LanguageChoiceFragment.LanguageItem> suggestions = Lists.newArrayListFrom(ViewFinder.transformAll(LanguageChoiceFragment.this.suggestedLanguages, new SettingsItemMapper(this, context)));
            Collections.sort(suggestions, new ItemComparator(1));
            // Every insert goes to index 0, so the order is reversed: this header ends up between
            // the suggestions and all languages, the suggestions end up reversed from their sorted
            // order, and the last header lands on top. For sorted suggestions [A, B] the list
            // becomes [header, B, A, header, all languages...].
            this.items.add(0, new LanguageChoiceFragment.LanguageItem());

            for (LanguageChoiceFragment.LanguageItem suggested : suggestions) {
               this.items.add(0, suggested);
            }

            this.items.add(0, new LanguageChoiceFragment.LanguageItem());
         }
      }

      @Override
      public final int getItemViewType(int position) {
         // Placeholder items with a null language get view type 1 for headers; real languages get
         // 0.
         return this.items.get(position).language == null ? 1 : 0;
      }

      @NonNull
      @Override
      public final LanguageChoiceFragment.LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View contentView;
         if (viewType == 1) {
            HeaderBinding headerBinding = HeaderBinding.bind(LayoutInflater.from(parent.getContext()).inflate(com.browser.operb.R.layout.settings_header, parent, false));
            // Headers are disabled so they do not act like selectable rows.
            headerBinding.getHeader().setEnabled(false);
            contentView = headerBinding.getHeader();
         } else {
            LayoutRowCardBinding viewBinding = LayoutRowCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            StylingImageView checkIcon = viewBinding.checkIcon;
            checkIcon.setBackground(null);
            checkIcon.setImageResource(com.browser.operb.R.drawable.ic_material_check);
            // The applier is attached to the icon through ViewUtils and also run once immediately.
            ThemeApplier themeApplier = new ThemeApplier(viewBinding, 5);
            ViewUtils.applyTheme(checkIcon, themeApplier);
            themeApplier.apply(checkIcon);
            contentView = viewBinding.root;
         }

         return new LanguageChoiceFragment.LanguageViewHolder(contentView);
      }

      @Override
      public final void onBindViewHolder(@NonNull LanguageChoiceFragment.LanguageViewHolder holder, int position) {
         LanguageChoiceFragment.LanguageItem item = this.items.get(position);
         View view = holder.itemView;
         if (item.language == null) {
            HeaderBinding headerBinding = HeaderBinding.bind(view);
            // Only the header at position 0 gets the suggested-languages title; the other header
            // gets the all-languages one. Without suggestions the list holds no headers.
            headerBinding.getHeader().setText(position == 0 ? com.browser.operb.R.string.language_choice_suggested_languages : com.browser.operb.R.string.language_choice_all_languages);
         } else {
            LayoutRowCardBinding binding = LayoutRowCardBinding.bind(view);
            binding.title.setText(item.name);
            ((TextView) binding.subtitle).setText(item.language.label);
            view.setTag(item);
            // GONE rather than INVISIBLE, so unselected rows leave no blank space for the icon.
            binding.checkIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            // Kind 7 of RadioClickAction receives this adapter and the bound item.
            binding.root.setOnClickListener(new RadioClickAction(this, 7, item));
         }

      }

      @Override
      public final int getItemCount() {
         return this.items.size();
      }
   }

   public static final class LanguageItem {
      public final SettingKey language;
      public final String name;
      public final boolean selected;

      public LanguageItem(Context context, SettingKey language, boolean selected) {
         this.language = language;
         this.name = language.getName(context);
         this.selected = selected;
      }

      /**
       * Header placeholder: its null language is what marks it as a header everywhere in the
       * adapter.
       */
      public LanguageItem() {
         this.language = null;
         this.name = "";
         this.selected = false;
      }
   }
}
