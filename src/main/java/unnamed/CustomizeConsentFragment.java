/*
 * Fragment that lets the user review and toggle consent checkboxes before confirming. onCreate
 * builds the adapter's item list from the asked-consent bitmask in the arguments and restores
 * checked bits from saved state. inflateLayout binds the views and wires the confirm button and
 * the toolbar toggle. An adapter observer keeps the toggle icon in sync with the checkbox state.
 * Confirming disables the items and sends the asked and granted masks to the activity as a
 * LoadOptions event. The adapter outlives view recreation and is released only in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.FadingNestedScrollView;
import com.opera.android.custom_views.LayoutDirectionToolbar;
import com.opera.android.widget.SpinnerMaterialButton;

import java.util.Iterator;

public class CustomizeConsentFragment extends Fragment implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    /**
     * Argument key for the bitmask of consents to show; it is read only from the arguments, never
     * from saved state.
     */
    private static final String KEY_ASKED_CONSENTS = "key.asked_consents";
    /**
     * Saved-state key for the mask of checked items, rebuilt from the checkboxes by
     * getGrantedConsents.
     */
    private static final String KEY_GRANTED_CONSENTS = "key.granted_consents";
    private static final String KEY_HAS_INTERACTED_WITH_MENU = "key.has_interacted_with_menu";
    /**
     * Consent flags for the first section; every value here must have a case in addConsentItems,
     * or that method throws.
     */
    public static final int[] PRIMARY_CONSENTS = {1, 8, 16};
    /**
     * Consent flags for the data-use section; onCreate ORs them into one mask (32 | 64 = 96) to
     * decide whether that section is editable.
     */
    public static final int[] SECONDARY_CONSENTS = {32, 64};
    public ConsentAdapter adapter;
    /**
     * Any data change, including item range changes, refreshes the toolbar toggle; it is
     * registered in onViewCreated and removed in onDestroyView.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public final void onChanged() {
            CustomizeConsentFragment.this.updateMenuItem();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            CustomizeConsentFragment.this.updateMenuItem();
        }
    };
    /**
     * View binding: firstView is the confirm button, secondView the content binding and thirdView
     * the toolbar. It is null between onDestroyView and the next inflation.
     */
    public FaqItemBinding binding;
    public FrameLayout container;
    /**
     * Records whether the toggle menu item was used; it survives recreation through saved state
     * and is passed along on confirm.
     */
    public boolean hasInteractedWithMenu;

    /**
     * Appends a header and then one checkbox per asked consent, in the array's order. Nothing is
     * added when ConsentFlags.has reports none of the flags as asked, so a section with nothing to
     * show gets no header.
     */
    public static void addConsentItems(int askedConsents, int grantedConsents, int[] consents, int categoryHeaderRes, com.google.common.collect.ImmutableList.Builder<ConsentAdapter.ConsentItem> list, boolean isMutable) {
        int length = consents.length;
        int i = 0;
        boolean anyAsked = false;
        // This first pass only decides whether the header is needed; it stops at the first asked
        // flag.
        while (true) {
            if (i >= length) {
                break;
            } else if (ConsentFlags.has(askedConsents, consents[i])) {
                anyAsked = true;
                break;
            } else {
                i++;
            }
        }
        if (anyAsked) {
            list.add(new ConsentAdapter.HeaderItem(categoryHeaderRes));
            for (int consent : consents) {
                if (ConsentFlags.has(askedConsents, consent)) {
                    boolean granted = ConsentFlags.has(grantedConsents, consent);
                    ConsentAdapter.CheckboxItem baseItem;
                    // Each flag maps to fixed title and subtitle strings, while isMutable and the
                    // granted state pass through to the item unchanged.
                    switch (consent) {
                        case 1:
                            baseItem = new ConsentAdapter.CheckboxItem(consent, com.browser.operb.R.string.settings_process_general_interests, com.browser.operb.R.string.settings_process_general_interests_based_on_searches_and_visits_subtitle, isMutable, granted);
                            break;
                        case 8:
                            baseItem = new ConsentAdapter.CheckboxItem(consent, com.browser.operb.R.string.settings_process_news_topics, com.browser.operb.R.string.settings_process_news_topics_subtitle, isMutable, granted);
                            break;
                        case 16:
                            baseItem = new ConsentAdapter.CheckboxItem(consent, com.browser.operb.R.string.site_settings_location, com.browser.operb.R.string.settings_process_location_subtitle, isMutable, granted);
                            break;
                        case 32:
                            baseItem = new ConsentAdapter.CheckboxItem(consent, com.browser.operb.R.string.settings_allow_personalized_news_alt, com.browser.operb.R.string.settings_allow_personalized_news_alt_subtitle, isMutable, granted);
                            break;
                        case 64:
                            baseItem = new ConsentAdapter.CheckboxItem(consent, com.browser.operb.R.string.settings_allow_personalized_ads_alt, com.browser.operb.R.string.settings_allow_personalized_ads_alt_subtitle, isMutable, granted);
                            break;
                        default:
                            // An unknown flag in consents is a programming error and fails
                            // immediately, before the item is added.
                            throw new IllegalArgumentException(StringUtils.concat("Unexpected consent: ", consent));
                    }
                    list.add(baseItem);
                }
            }
        }
    }

    /**
     * Chooses the toggle icon color. A disabled item gets the disabled state of
     * colorControlNormal. If every checkbox is checked, the item gets colorControlActivated;
     * otherwise it gets the normal control color. An empty checkbox list counts as all checked.
     */
    public final int getCheckboxTint(Context context, boolean isEnabled) {
        if (!isEnabled) {
            // black_38 is passed as the fallback both for resolving the attribute and for looking
            // up the disabled-state color.
            return ThemeAttributes2.resolveColorStateList(context, com.vellatec.R.attr.colorControlNormal, com.browser.operb.R.color.black_38).getColorForState(ThemeAttributes2.DISABLED_STATE_SET, context.getColor(com.browser.operb.R.color.black_38));
        }
        Iterator iterator = this.adapter.getCheckboxItems().iterator();
        boolean allChecked = true;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (!((ConsentAdapter.CheckboxItem) iterator.next()).checked) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            return ThemeAttributes2.resolveColorStateList(context, com.vellatec.R.attr.colorControlActivated, com.browser.operb.R.color.black_54).getDefaultColor();
        }
        return ThemeColors.getControlNormalColors(context).getDefaultColor();
    }

    /**
     * Sets the toggle's icon and title from three states. When all items are checked it shows
     * select-all with a deselect title. When no item matches FilterPredicate(2) it shows
     * select-none with a select title. Any other case shows select-some with a deselect title. The
     * icon is tinted last, so the tint reflects the item's current enabled state.
     */
    public final void updateMenuItem() {
        MenuItem toggleItem = ((LayoutDirectionToolbar) this.binding.thirdView).getMenu().findItem(com.browser.operb.R.id.menu_item_toggle);
        Iterator iterator = this.adapter.getCheckboxItems().iterator();
        boolean allChecked = true;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (!((ConsentAdapter.CheckboxItem) iterator.next()).checked) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            toggleItem.setIcon(com.browser.operb.R.drawable.ic_material_select_all);
            toggleItem.setTitle(com.browser.operb.R.string.deselect_all);
        } else if (!this.adapter.getCheckboxItems().stream().anyMatch(new FilterPredicate(2)::apply)) {
            toggleItem.setIcon(com.browser.operb.R.drawable.ic_material_select_none);
            toggleItem.setTitle(com.browser.operb.R.string.select_all);
        } else {
            toggleItem.setIcon(com.browser.operb.R.drawable.ic_material_select_some);
            toggleItem.setTitle(com.browser.operb.R.string.deselect_all);
        }
        // SRC_IN keeps the icon's shape from its alpha and takes only the color from the tint.
        toggleItem.getIcon().setColorFilter(new PorterDuffColorFilter(getCheckboxTint(((LayoutDirectionToolbar) this.binding.thirdView).getContext(), toggleItem.isEnabled()), PorterDuff.Mode.SRC_IN));
    }

    /**
     * ORs each checked item's itemId into one mask; for example, checked ids 1 and 16 give 17, and
     * no checked items give 0.
     */
    public final int getGrantedConsents() {
        int granted = 0;
        Iterator iterator = this.adapter.getCheckboxItems().iterator();
        while (iterator.hasNext()) {
            ConsentAdapter.CheckboxItem item = (ConsentAdapter.CheckboxItem) iterator.next();
            if (item.checked) {
                granted |= item.itemId;
            }
        }
        return granted;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        int primaryAskedConsents = args.getInt(KEY_ASKED_CONSENTS);
        // Without saved state every asked consent starts out granted, so the initial checked mask
        // equals the asked mask.
        int primaryGrantedConsents = primaryAskedConsents;
        if (savedInstanceState != null) {
            // After recreation the checked state comes from saved state, falling back to the asked
            // mask when the key is absent.
            primaryGrantedConsents = savedInstanceState.getInt(KEY_GRANTED_CONSENTS, primaryAskedConsents);
            this.hasInteractedWithMenu = savedInstanceState.getBoolean(KEY_HAS_INTERACTED_WITH_MENU, false);
        }
        com.google.common.collect.ImmutableList.Builder<ConsentAdapter.ConsentItem> list = new com.google.common.collect.ImmutableList.Builder<>();
        addConsentItems(primaryAskedConsents, primaryGrantedConsents, PRIMARY_CONSENTS, com.browser.operb.R.string.settings_data_we_may_process_heading, list, true);
        int[] secondary = SECONDARY_CONSENTS;
        int secondaryConsents = 0;
        for (int consent : secondary) {
            secondaryConsents |= consent;
        }
        boolean showSecondaryConsents = ConsentFlags.has(primaryAskedConsents, secondaryConsents);
        int secondaryGrantedConsents = primaryGrantedConsents;
        // When the data-use flags are not asked, that section is built from the full 96 mask as
        // both asked and granted with isMutable false, so its items show checked and locked.
        // Otherwise it uses the real asked and granted masks and stays editable.
        if (!showSecondaryConsents) {
            secondaryGrantedConsents = secondaryConsents;
        } else {
            secondaryConsents = primaryAskedConsents;
        }
        addConsentItems(secondaryConsents, secondaryGrantedConsents, secondary, com.browser.operb.R.string.settings_how_the_data_is_used_heading, list, showSecondaryConsents);
        // The built list is immutable, but the items inside it are mutable and are changed in
        // place by the toggle and confirm handlers.
        this.adapter = new ConsentAdapter(list.build());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The container persists across configuration changes while inflateLayout swaps its
        // content.
        this.container = new FrameLayout(inflater.getContext());
        inflateLayout(inflater);
        return this.container;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Observer registration is tied to the view lifetime; the matching unregister happens in
        // onDestroyView.
        this.adapter.registerAdapterDataObserver(this.adapterObserver);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.adapter.unregisterAdapterDataObserver(this.adapterObserver);
        ((LayoutDirectionToolbar) this.binding.thirdView).setOnMenuItemClickListener(null);
        // Dropping the binding releases the views; methods that read the binding, such as
        // updateMenuItem, must not run until the next inflation.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is created in onCreate, so it is released here rather than together with the
        // view.
        this.adapter = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        // Only the checked state and the menu flag are saved; the asked mask is read again from
        // the arguments.
        outState.putInt(KEY_GRANTED_CONSENTS, getGrantedConsents());
        outState.putBoolean(KEY_HAS_INTERACTED_WITH_MENU, this.hasInteractedWithMenu);
    }

    /**
     * Handles only the confirm button. It disables the toggle and refreshes its tint, disables
     * every checkbox, shows the spinner and hands the asked and granted masks to the activity. The
     * activity must implement PlaybackController, or the cast throws.
     */
    @Override
    public final void onClick(View view) {
        FaqItemBinding faqItemBinding = this.binding;
        if (view == (SpinnerMaterialButton) faqItemBinding.firstView) {
            ((LayoutDirectionToolbar) faqItemBinding.thirdView).getMenu().findItem(com.browser.operb.R.id.menu_item_toggle).setEnabled(false);
            updateMenuItem();
            ConsentAdapter consentAdapter = this.adapter;
            Iterator iterator = consentAdapter.getCheckboxItems().iterator();
            while (iterator.hasNext()) {
                ((ConsentAdapter.CheckboxItem) iterator.next()).enabled = false;
            }
            // notifyDataSetChanged also fires the observer, which recomputes the toggle for its
            // disabled state.
            consentAdapter.notifyDataSetChanged();
            ((SpinnerMaterialButton) this.binding.firstView).setLoading(true);
            ((PlaybackController) requireActivity()).handleEvent(new LoadOptions(requireArguments().getInt(KEY_ASKED_CONSENTS), getGrantedConsents(), false, this.hasInteractedWithMenu));
        }
    }

    /**
     * Re-inflates the layout for the new configuration with the fragment's (cached) inflater.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checkbox state survives because the same adapter is reattached to the new list.
        inflateLayout(getLayoutInflater());
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        // Handles only the toggle item. If no item matches FilterPredicate(2), every item is
        // checked; otherwise every item is unchecked. Either way, notifyDataSetChanged makes the
        // observer update the toggle icon.
        if (item.getItemId() != com.browser.operb.R.id.menu_item_toggle) {
            return false;
        }
        // Set on any use of the toggle; it is later saved in the bundle and sent with LoadOptions.
        this.hasInteractedWithMenu = true;
        if (!this.adapter.getCheckboxItems().stream().anyMatch(new FilterPredicate(2)::apply)) {
            ConsentAdapter consentAdapter = this.adapter;
            Iterator iterator = consentAdapter.getCheckboxItems().iterator();
            while (iterator.hasNext()) {
                ((ConsentAdapter.CheckboxItem) iterator.next()).checked = true;
            }
            consentAdapter.notifyDataSetChanged();
        } else {
            ConsentAdapter consentAdapter2 = this.adapter;
            Iterator uncheckIterator = consentAdapter2.getCheckboxItems().iterator();
            while (uncheckIterator.hasNext()) {
                ((ConsentAdapter.CheckboxItem) uncheckIterator.next()).checked = false;
            }
            consentAdapter2.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Replaces the container's content with a fresh layout and binds it. A missing required view
     * throws NullPointerException naming the first one not found, checked in this order: confirm
     * button, content, illustration, list, then toolbar. The guideline and the scroll view are not
     * checked.
     */
    public final void inflateLayout(LayoutInflater inflater) {
        this.container.removeAllViews();
        ViewGroup viewGroup = this.container;
        View v = inflater.inflate(com.browser.operb.R.layout.customize_consent_fragment, viewGroup, false);
        viewGroup.addView(v);
        // missingId tracks which lookup failed, so the shared throw at the end names the right
        // view.
        int missingId = com.browser.operb.R.id.confirm_button;
        SpinnerMaterialButton spinnerMaterialButton = (SpinnerMaterialButton) ViewFinder.findChild(v, com.browser.operb.R.id.confirm_button);
        if (spinnerMaterialButton != null) {
            missingId = com.vellatec.R.id.content;
            View content = ViewFinder.findChild(v, com.vellatec.R.id.content);
            if (content != null) {
                Guideline guideline = (Guideline) ViewFinder.findChild(content, com.browser.operb.R.id.center_guide);
                int missingContentId = com.browser.operb.R.id.illustration;
                ImageView imageView = (ImageView) ViewFinder.findChild(content, com.browser.operb.R.id.illustration);
                if (imageView != null) {
                    missingContentId = com.browser.operb.R.id.list_view;
                    View list = ViewFinder.findChild(content, com.browser.operb.R.id.list_view);
                    if (list != null) {
                        RootViewHolder rootViewHolder = new RootViewHolder((RecyclerView) list, 1);
                        FadingNestedScrollView fadingNestedScrollView = (FadingNestedScrollView) ViewFinder.findChild(content, com.browser.operb.R.id.scroll_view);
                        ConsentContentBinding consentContentBinding = new ConsentContentBinding(content, guideline, imageView, rootViewHolder, fadingNestedScrollView, 0);
                        LayoutDirectionToolbar layoutDirectionToolbar = (LayoutDirectionToolbar) ViewFinder.findChild(v, com.browser.operb.R.id.toolbar);
                        if (layoutDirectionToolbar != null) {
                            FaqItemBinding newBinding = new FaqItemBinding((ConstraintLayout) v, spinnerMaterialButton, consentContentBinding, layoutDirectionToolbar, 0);
                            // The binding is assigned before the wiring below, because those
                            // calls, including updateMenuItem, read it.
                            this.binding = newBinding;
                            ((RecyclerView) rootViewHolder.view).setAdapter(this.adapter);
                            RecyclerView listView = (RecyclerView) ((ConsentContentBinding) this.binding.secondView).listView.view;
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached, so binding stops here in that case.
                            requireContext();
                            listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.VERTICAL, false));
                            ((SpinnerMaterialButton) this.binding.firstView).setOnClickListener(this);
                            // The fragment becomes the toolbar's menu listener; onDestroyView clears
                            // it again.
                            FaqItemBinding current = this.binding;
                            ((LayoutDirectionToolbar) current.thirdView).setOnMenuItemClickListener(this);
                            ViewUtils.applyThemeAndNotify(((ConsentContentBinding) current.secondView).illustration, new ThemeClickListener(this, 4));
                            // The toggle is computed once here because the observer fires only on
                            // later data changes.
                            updateMenuItem();
                            ViewUtils.applyTheme((LayoutDirectionToolbar) this.binding.thirdView, new ViewClickDispatcher(this, 9));
                            return;
                        }
                        missingId = com.browser.operb.R.id.toolbar;
                        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
                    }
                }
                // Reached when the illustration or the list is missing inside content;
                // missingContentId names which one.
                throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(missingContentId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }
}
