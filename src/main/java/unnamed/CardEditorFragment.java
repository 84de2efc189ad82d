/*
 * Edits a payment card's name, number, expiration month and year, and billing address, either as a
 * dialog or as a page with its own footer buttons. inflateContainer builds the view binding.
 * onViewCreated then fills the month, year and billing-address spinners and marks required fields
 * from the requiredFields bit mask. The save button runs onDialogCancelled, which checks each
 * field and, only when all pass, hands the values to the subclass's onSave and closes. Subclasses
 * can preset the month, year and address through the overridable getters, and can set
 * supportedNetworks to limit which numbers are accepted.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AddressUtils;
import com.opera.android.autofill.AutofillItem;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.PersonalDataMonitor;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.AutofillActionListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.chromium.build.annotations.DoNotInline;
import androidx.fragment.app.FragmentActivity;

/**
 * Abstract because saving is left to onSave; the concrete class decides what happens with the
 * checked name, number, month, year and address guid.
 */
public abstract class CardEditorFragment extends BaseBrowserFragment
        implements BaseBrowserFragment.DialogFragmentMixin {
    public static final int NONE = 0;
    public final BrowserEventSink settingsStore;
    public final AutofillManager autofillManager;
    public final ProfileProvider dataSource;
    // Bits: 1 name, 2 card number, 4 expiration date, 8 billing address.
    public int requiredFields = 2;

    public PersonalDataMonitor personalDataMonitor;

    public CardSettingsBinding views;

    public ButtonBinding footerBinding;

    public SpinnerController<CharSequence> monthSpinner;
    public SpinnerController<CharSequence> yearSpinner;
    public SpinnerController<AddressItem> billingSpinner;

    public AddressCallback addressCallback;

    public ProfileSpinnerAdapter addressAdapter;

    /**
     * Zero-based position in the month list (0 = January), so the month handed out is
     * selectedMonthIndex + 1.
     */
    public int selectedMonthIndex;
    /**
     * Position in yearSpinner's list, not a calendar year; index 0 is the current year unless an
     * out-of-range initial year was put in front.
     */
    public int selectedYearIndex;
    /**
     * Starts as getInitialGuid() in onViewCreated and is replaced by adapterListener.onUpdated.
     */
    public String selectedAddressGuid;

    /**
     * Null means no network icons are added and no network restriction applies when the number is
     * checked.
     */
    public List<String> supportedNetworks;

    public final class AddressItem {
        public final CharSequence label;
        public final String guid;
        public final Address address;

        /**
         * Entries built here have a null address, so selecting one leaves onDialogCancelled with
         * no billing guid and fails the billing check when bit 8 is required.
         */
        public AddressItem(String guid, String label) {
            this.guid = guid;
            this.label = label;
            this.address = null;
        }

        /**
         * As an inner class it reads autofillManager and requireContext() from the fragment, so it
         * can only be built while the fragment is attached, since requireContext() throws
         * otherwise.
         */
        public AddressItem(Address address) {
            guid = address.getGuid();

            int status = AddressUtils.validateAddress(autofillManager, address);
            CharSequence label = address.label;
            // Any status other than 1 gets its message appended in the primary color.
            if (status != 1) {
                int primaryColor = ThemeAttributes2.resolveColor(requireContext(), com.vellatec.R.attr.colorPrimary, R.color.light_primary_blue);
                SpannableStringBuilder builder = new SpannableStringBuilder(label);
                builder.append(requireContext().getString(R.string.autofill_address_summary_separator));
                // start marks the end of label plus separator, so the color span covers only the
                // error message; with a 4-character label and a 3-character separator, the span
                // runs from 7 to the end.
                int start = builder.length();
                builder.append(requireContext().getString(AddressUtils.getErrorMessageId(status)));
                builder.setSpan(new ForegroundColorSpan(primaryColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                label = builder;
            }
            this.label = label;
            this.address = address;
        }

        /**
         * Returns the label's text with any color span dropped.
         */
        @Override
        public final String toString() {
            return label.toString();
        }
    }

    public final AddressCallback adapterListener = new AddressCallback() {
        @Override
        public final void onRemoved(String guid) {
            // Removes only the first adapter item whose guid matches, refreshes the list, and then
            // asks autofillManager to delete the address; an unknown guid leaves the list as it
            // was.
            ProfileSpinnerAdapter adapter = addressAdapter;
            int i = 0;
            while (i < adapter.items.size()) {
                AddressItem address = adapter.items.get(i);
                if (address.guid.equals(guid)) {
                    adapter.items.remove(address);
                    break;
                }
                i++;
            }
            adapter.notifyDataSetChanged();
            autofillManager.removeAddress(guid);
        }

        @Override
        public final void onUpdated(String guid) {
            // Only records the guid; this method does not change the spinner's selection.
            selectedAddressGuid = guid;
        }
    };

    @Override
    public final void onDialogShown() {
    }

    @Override
    public final void onDialogHidden() {
        // Hides the keyboard before dismissing, while the view still exists; requireView() throws
        // once it is gone.
        ViewUtils.hideKeyboard(requireView());
        dismissSelf();
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup parent) {
        // footerBinding is set only here, and updateSaveButton relies on it whenever the fragment
        // is not shown as a dialog. The save button runs onDialogCancelled, which checks, saves
        // and dismisses, while cancel dismisses without any check.
        footerBinding = ButtonBinding.inflate(inflater, parent);
        ((MaterialButton) footerBinding.positiveButton).setText(R.string.save);
        ((MaterialButton) footerBinding.positiveButton).setOnClickListener(v -> onDialogCancelled());
        ((MaterialButton) footerBinding.negativeButton).setText(R.string.cancel_button);
        ((MaterialButton) footerBinding.negativeButton).setOnClickListener(v -> dismissSelf());
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.autofill_card_settings_content, parent, false);
        parent.addView(view);
        // Each lookup first stores its id in id, so if a view is missing the exception names the
        // first one not found; for example, a layout without R.id.month reports that id.
        int id = R.id.billing_address;
        View billingView = ViewFinder.findChildViewById(view, R.id.billing_address);
        if (billingView != null) {
            InputLayoutBinding billing = InputLayoutBinding.bind(billingView);
            LayoutDirectionLinearLayout root = (LayoutDirectionLinearLayout) view;
            id = R.id.expiration_label;
            StylingTextView expirationLabel = (StylingTextView) ViewFinder.findChildViewById(view, R.id.expiration_label);
            if (expirationLabel != null) {
                id = R.id.month;
                View monthView = ViewFinder.findChildViewById(view, R.id.month);
                if (monthView != null) {
                    InputLayoutBinding month = InputLayoutBinding.bind(monthView);
                    id = R.id.name;
                    // The name and number edit texts are only checked for presence; the binding
                    // keeps their enclosing TextInputLayouts.
                    if ((OperaTextInputEditText) ViewFinder.findChildViewById(view, R.id.name) != null) {
                        id = R.id.name_layout;
                        TextInputLayout nameLayout = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.name_layout);
                        if (nameLayout != null) {
                            id = R.id.number;
                            if ((OperaTextInputEditText) ViewFinder.findChildViewById(view, R.id.number) != null) {
                                id = R.id.number_layout;
                                TextInputLayout numberLayout = (TextInputLayout) ViewFinder.findChildViewById(view,
                                        R.id.number_layout);
                                if (numberLayout != null) {
                                    id = R.id.required_fields_label;
                                    StylingTextView requiredFieldsLabel = (StylingTextView) ViewFinder.findChildViewById(view,
                                            R.id.required_fields_label);
                                    if (requiredFieldsLabel != null) {
                                        id = R.id.supported_networks_container;
                                        LayoutDirectionLinearLayout networksContainer = (LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view,
                                                R.id.supported_networks_container);
                                        if (networksContainer != null) {
                                            id = R.id.supported_networks_label;
                                            StylingTextView networksLabel = (StylingTextView) ViewFinder.findChildViewById(view,
                                                    R.id.supported_networks_label);
                                            if (networksLabel != null) {
                                                id = R.id.supported_networks_scrollview;
                                                HorizontalScrollView networksScrollView = (HorizontalScrollView) ViewFinder.findChildViewById(view,
                                                        R.id.supported_networks_scrollview);
                                                if (networksScrollView != null) {
                                                    id = R.id.year;
                                                    View yearView = ViewFinder.findChildViewById(view, R.id.year);
                                                    if (yearView != null) {
                                                        InputLayoutBinding year = InputLayoutBinding.bind(yearView);
                                                        views = new CardSettingsBinding(root, billing, expirationLabel, month,
                                                                nameLayout, numberLayout, requiredFieldsLabel,
                                                                networksContainer, networksLabel, networksScrollView, year);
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
            }
        }
        // Reached only when some lookup returned null, and id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean hasBottomBar() {
        // The bottom bar is used exactly when N.MphJ2uhp() returns false.
        return !N.MphJ2uhp();
    }

    @Override
    public final void onDialogCancelled() {
        // The name, number and expiration checks each set or clear their own error, so a second
        // save attempt removes errors fixed since the first. Every check runs even after one
        // fails, so all errors show at once, and valid ends false if any failed.
        ColorStateList defaultColor = ThemeColors.getTextSecondaryColors(requireContext());
        int errorColor = ThemeAttributes2.resolveColor(requireContext(), com.vellatec.R.attr.colorError, R.color.error_base);
        boolean valid = true;

        String name = views.nameLayout.getEditText().getText().toString().trim();
        // The name is trimmed first, so a name of only spaces fails when bit 1 is required.
        if (isRequired(1) && TextUtils.getTrimmedLength(name) == 0) {
            views.nameLayout.setError(requireContext().getString(R.string.pref_edit_dialog_field_required_validation_message));
            valid = false;
        } else {
            views.nameLayout.setError(null);
        }

        // Whitespace is stripped before checking and saving, so 4111 1111 1111 1111 is checked and
        // saved as 4111111111111111.
        String number = views.numberLayout.getEditText().getText().toString().replaceAll("\\s+", "");
        if (isRequired(2)) {
            boolean isValid;
            // With supportedNetworks set, the N.MyZkOeCB(number) result must be in the list and
            // N.MSg1Yo08(number) must return true; without it, only the latter is required.
            if (supportedNetworks != null) {
                isValid = supportedNetworks.contains(N.MyZkOeCB(number))
                        && N.MSg1Yo08(number);
            } else {
                isValid = N.MSg1Yo08(number);
            }

            if (!isValid) {
                views.numberLayout.setError(requireContext().getString(R.string.autofill_card_number_invalid_error));
                valid = false;
            } else {
                views.numberLayout.setError(null);
            }
        } else {
            views.numberLayout.setError(null);
        }

        if (isRequired(4)) {
            // Parses the shown year text, so every year item, including a prepended initial year,
            // must be a decimal integer or parseInt throws.
            int year = Integer.parseInt(((CharSequence) yearSpinner.dropdown.getAdapter().getItem(yearSpinner.selectedIndex)).toString());
            int month = selectedMonthIndex + 1;
            Calendar currentDate = Calendar.getInstance();
            int currentYear = currentDate.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1 to match month. A card fails only before
            // the current month: in March 2025, February 2025 fails while March 2025 passes.
            int currentMonth = currentDate.get(Calendar.MONTH) + 1;
            if (year < currentYear || (year == currentYear && month < currentMonth)) {
                views.expirationLabel.setTextColor(errorColor);
                monthSpinner.layout.setError(monthSpinner.layout.getResources().getString(R.string.payments_card_expiration_invalid_validation_message));
                yearSpinner.layout.setError(yearSpinner.layout.getResources().getString(R.string.payments_card_expiration_invalid_validation_message));
                valid = false;
            } else {
                views.expirationLabel.setTextColor(defaultColor);
                monthSpinner.layout.setError(null);
                yearSpinner.layout.setError(null);
            }
        } else {
            views.expirationLabel.setTextColor(defaultColor);
            monthSpinner.layout.setError(null);
            yearSpinner.layout.setError(null);
        }

        String addressGuid = null;
        // Only entries built from an Address give a guid; other entries leave addressGuid null.
        AutofillItem selectedAddress = ((AddressItem) billingSpinner.dropdown.getAdapter().getItem(billingSpinner.selectedIndex)).address;
        if (selectedAddress != null) {
            addressGuid = selectedAddress.getGuid();
        }
        // A missing address is an error only when bit 8 is required; otherwise onSave receives a
        // null address guid.
        if (isRequired(8) && selectedAddress == null) {
            billingSpinner.layout.setError(billingSpinner.layout.getResources().getString(R.string.pref_edit_dialog_field_required_validation_message));
            valid = false;
        }

        if (valid) {
            // The month is passed as 1-based text without padding, so index 2 gives 3, and the
            // year as the selected item's text.
            onSave(views.nameLayout.getEditText().getText().toString().trim(), number,
                    String.valueOf(selectedMonthIndex + 1),
                    ((CharSequence) yearSpinner.dropdown.getAdapter().getItem(yearSpinner.selectedIndex)).toString(), addressGuid);
        }
        // The keyboard is hidden and the screen closed only after a successful save, so errors
        // stay visible for correction.
        if (valid) {
            ViewUtils.hideKeyboard(requireView());
            dismissSelf();
        }
    }

    @Override
    public final int getPositiveButtonText2() {
        return R.string.save;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The monitor exists only while the fragment is resumed: onResume creates it and this
        // clears it, so a later resume builds a fresh one.
        if (personalDataMonitor != null) {
            personalDataMonitor.destroy();
            personalDataMonitor = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (personalDataMonitor == null) {
            personalDataMonitor = new PersonalDataMonitor(new DefaultBrowserListener(this, 21));
        }
        // Addresses are requested again on every resume, not only on first creation.
        autofillManager.getAddresses(new AddressListCallback(this, 1));
    }

    public final boolean isRequired(int field) {
        // Bitwise test against requiredFields. With the default 2, only isRequired(2) is true;
        // with 0 none is, which also hides the required-fields label.
        return (field & requiredFields) != 0;
    }

    public String getInitialGuid() {
        // Null means no preset billing address.
        return null;
    }

    public String getInitialYear() {
        // Null means no preset year, so the list simply starts at the current year.
        return null;
    }

    public int getInitialMonth() {
        // A 1-based month; 0 leaves selectedMonthIndex as it is.
        return 0;
    }

    public CardEditorFragment(BrowserEventSink settingsStore, AutofillManager autofillManager,
                              ProfileProvider dataSource, int title, int subtitle) {
        // The config has to exist before the super constructor runs, and no instance method can be
        // called before super, hence the static createConfig.
        super(createConfig(title, subtitle));
        this.settingsStore = settingsStore;
        this.autofillManager = autofillManager;
        this.dataSource = dataSource;
    }

    /**
     * Fills the title and the toolbar menu (the second resource) into the config built for menu 3, with the bottom container set
     * up before the config is returned.
     */
    private static Config createConfig(int title, int subtitle) {
        Config.Builder builder = new Config.Builder().forMenu(3);
        Config config = builder.config;
        config.titleRes = title;
        config.menuRes = subtitle;
        builder.setBottomContainer(1, false);
        return config;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs the views built in inflateContainer, so the container must be inflated before this
        // runs. The three SpinnerControllers wrap the month, year and billing input layouts.
        super.onViewCreated(view, savedInstanceState);
        monthSpinner = new SpinnerController<>(views.month.inputLayout, new AutofillListener2(this));
        yearSpinner = new SpinnerController<>(views.year.inputLayout, new BrowserCallbackAdapter(this));
        billingSpinner = new SpinnerController<>(views.billingAddress.inputLayout, new AutofillActionListener(this));
        views.requiredFieldsLabel.setVisibility(requiredFields == 0 ? View.GONE : View.VISIBLE);

        // The number field gets two watchers: CardNumberTextWatcher first, then one that refreshes
        // the save button after every edit.
        views.numberLayout.getEditText().addTextChangedListener(new CardNumberTextWatcher(autofillManager));

        // EdgeToEdgeHelper is reached only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            EdgeToEdgeHelper.applyEdgeToEdge(requireActivity());
        }

        views.numberLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                updateSaveButton();
            }
        });
        views.numberLayout.getEditText().setOnEditorActionListener(new EditorActionListener(this));

        {
            CharSequence[] items = new CharSequence[12];

            Calendar month = Calendar.getInstance();
            // Day 1 keeps set(MONTH) from rolling over; on the 31st, setting February would
            // otherwise give a March date.
            month.set(Calendar.DAY_OF_MONTH, 1);
            // Each label is the full month name in the default locale followed by its two-digit
            // number, as in March (03) for an English locale.
            DateFormat format = new SimpleDateFormat("MMMM (MM)", Locale.getDefault());
            for (int i = 0; i < items.length; ++i) {
                month.set(Calendar.MONTH, i);
                items[i] = format.format(month.getTime());
            }
            int selectedMonth = getInitialMonth();
            // getInitialMonth() is 1-based, so 12 gives index 11; 0 keeps the existing index,
            // which starts at 0 (January).
            if (selectedMonth > 0) selectedMonthIndex = selectedMonth - 1;
            monthSpinner.setItems(items);
            monthSpinner.select(selectedMonthIndex, items[selectedMonthIndex]);
        }
        {
            boolean found = false;
            int yearStart = Calendar.getInstance().get(Calendar.YEAR);
            String selectedYear = getInitialYear();
            // Looks for the initial year among the ten years starting at the current one, which in
            // 2025 means 2025 to 2034.
            for (int i = 0; i < 10; i++) {
                if (selectedYear != null && selectedYear.equals(Integer.toString(yearStart + i))) {
                    selectedYearIndex = i;
                    found = true;
                    break;
                }
            }
            CharSequence[] years;
            // An initial year outside that range is put in front as an eleventh entry.
            // selectedYearIndex is not changed, so a fresh fragment selects it at index 0; an
            // initial 2019 in 2025 gives 2019, 2025 … 2034.
            if (selectedYear != null && !found) {
                years = new CharSequence[11];
                years[0] = selectedYear;
                for (int i = 1; i < years.length; ++i) years[i] = Integer.toString(yearStart + i - 1);
            } else {
                years = new CharSequence[10];
                for (int i = 0; i < years.length; ++i) years[i] = Integer.toString(yearStart + i);
            }
            yearSpinner.setItems(years);
            yearSpinner.select(selectedYearIndex, years[selectedYearIndex]);
        }

        TextInputLayout billingLayout = views.billingAddress.inputLayout;
        // The adapter's items list starts empty.
        selectedAddressGuid = getInitialGuid();
        addressAdapter = new ProfileSpinnerAdapter(requireContext());
        billingSpinner.dropdown.setAdapter(addressAdapter);
        ThemeApplier billingCallback = new ThemeApplier(this, 4);
        ViewUtils.applyTheme(billingLayout, billingCallback);
        // onThemeApplied is also called directly, so it runs once right away and not only through
        // applyTheme.
        billingCallback.onThemeApplied(billingLayout);

        if (supportedNetworks != null) {
            // Each icon gets 8dp of padding on its trailing side: right in left-to-right layouts,
            // left in right-to-left ones. The row's gravity is set to the matching start side.
            int iconSpacing = ArrayUtils.dpToPixels(8.0F, getResources());
            boolean isRightToLeft = LayoutDirectionUtil.isRtl(views.supportedNetworksContainer);
            for (String network : supportedNetworks) {
                View icon = new StylingImageView(getContext(), null);
                NetworkIconCallback iconCallback = new NetworkIconCallback(icon, 1, network);
                ViewUtils.applyTheme(icon, iconCallback);
                iconCallback.onThemeApplied(icon);
                icon.setPadding(isRightToLeft ? iconSpacing : 0, 0,
                        isRightToLeft ? 0 : iconSpacing, 0);
                views.supportedNetworksContainer.addView(icon);
            }
            views.supportedNetworksContainer.setGravity(isRightToLeft ? Gravity.RIGHT : Gravity.LEFT);
            views.supportedNetworksLabel.setVisibility(View.VISIBLE);
            views.supportedNetworksScrollview.setVisibility(View.VISIBLE);
        }

        // Required fields get a trailing asterisk on their hint or label, so a hint X becomes X*.
        if (isRequired(1)) {
            views.nameLayout.setHint(views.nameLayout.getHint() + "*");
        }
        if (isRequired(2)) {
            views.numberLayout.setHint(views.numberLayout.getHint() + "*");
        }
        if (isRequired(4)) {
            views.expirationLabel.setText(views.expirationLabel.getText() + "*");
        }
        // The billing hint comes from the same string resource either way; the required case adds
        // the asterisk and sets the layout hint directly.
        if (isRequired(8)) {
            billingSpinner.layout.setHint(getString(R.string.autofill_billing_address) + "*");
        } else {
            billingSpinner.setHint(R.string.autofill_billing_address);
        }

        // Runs once here so the save button starts disabled while the number field is empty.
        updateSaveButton();
    }

    public abstract void onSave(String name, String number, String month, String year, String address);

    public final void updateSaveButton() {
        // Only a non-empty number enables saving, and the full checks wait for onDialogCancelled.
        // Dialog mode uses setPositiveEnabled; otherwise the footer button from
        // inflateBottomContainer is used.
        boolean valid = !TextUtils.isEmpty(views.numberLayout.getEditText().getText());
        if (getShowsDialog()) setPositiveEnabled(valid);
        else ((MaterialButton) footerBinding.positiveButton).setEnabled(valid);
    }

    public final class ProfileSpinnerAdapter extends ArrayAdapter<AddressItem> {
        /**
         * getCount and getItem read this list, not ArrayAdapter's own storage. Changes must
         * therefore go to items followed by notifyDataSetChanged, as adapterListener.onRemoved
         * does.
         */
        public ArrayList<AddressItem> items = new ArrayList<>();

        public final Drawable addIcon;
        public final int iconPadding;

        public ProfileSpinnerAdapter(Context context) {
            super(context, R.layout.spinner_item);
            addIcon = DrawableUtils2.getDrawable(context, R.drawable.ic_material_add_padless);
            iconPadding = ArrayUtils.dpToPixels(16.0F, context.getResources());
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final AddressItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position doubles as the id, so ids shift when items are removed.
            return position;
        }

        @Override
        public final boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public final boolean isEnabled(int position) {
            return true;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            TextView view = (TextView) convertView;
            // Views can be reused, which is why both branches set the drawables, text style and
            // color instead of relying on the inflated defaults.
            if (view == null) {
                view = (TextView) LayoutInflater.from(context).inflate(
                        R.layout.spinner_item, parent, false);
            }

            AddressItem address = getItem(position);
            // An item with guid ADD_BUTTON is drawn as an action row: a leading add icon, button
            // text style and the primary color.
            if (address.guid.equals("ADD_BUTTON")) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(addIcon, null, null, null);
                view.setCompoundDrawablePadding(iconPadding);

                TextAppearanceHelper.applyTextAppearance(view, R.style.Opera_Material_TextAppearance_Button);
                view.setTextColor(ThemeColors.getPrimaryColor(context));
            } else {
                view.setCompoundDrawables(null, null, null, null);

                TextAppearanceHelper.applyTextAppearance(view, com.vellatec.R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem);
                view.setTextColor(ThemeColors.getTextPrimaryColors(context));
                view.setAllCaps(false);
            }
            view.setText(address.label);
            return view;
        }

        /**
         * Returns the position of the first item with a matching guid, or 0 when none matches, so
         * an unknown or null guid falls back to the first item.
         */
        public final int indexOf(String addressId) {
            for (int i = 0; i < items.size(); i++) {
                AddressItem address = items.get(i);
                if (address.guid.equals(addressId)) return i;
            }
            return 0;
        }
    }

    @DoNotInline
    public static class EdgeToEdgeHelper {
        public static void applyEdgeToEdge(FragmentActivity activity) {
            DecorViewUtils.configure(activity.getWindow().getDecorView());
        }
    }
}
