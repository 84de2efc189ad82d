/*
 * Shows an address form in a two-column grid list, seeded from one Address, and keeps the typed
 * values in fieldValues, phoneNumber and email until a subclass saves them. The field list and its
 * order come from N.MSSlnHgJ for the current country in loadRegions, which also requests the
 * region options. RegionsCallback fills the region adapter when they arrive and rebinds the region
 * row. AddressAdapter turns the fields into spinner or text rows, plus three fixed rows for phone,
 * email and a required-field note, and the holders' text watchers write back into the shared state
 * and refresh the save button. Saving runs onDialogCancelled, which checks required fields and the
 * phone number, then asks canSave before dismissing.
 */
package unnamed;

import J.N;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AddressEditorManager;
import com.opera.android.autofill.AddressEditorManager.AddressComponent;
import com.opera.android.autofill.AddressEditorManager.AddressField;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.theme.ThemeableRecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Base editor that subclasses finish by implementing canSave; updateSaveButton serves both the
 * dialog form and the form with its own bottom button bar.
 */
public abstract class AddressEditorFragment extends BaseBrowserFragment
        implements BaseBrowserFragment.DialogFragmentMixin {

    public static final int DEFAULT_FLAGS = 0;

    public final AutofillManager autofillManager;
    public final Address address;
    /**
     * Each fragment builds its own manager, and onDestroyView marks it destroyed and hands its
     * handle to N.MGjUO7tV.
     */
    public final AddressEditorManager addressEditorManager;

    /**
     * Must be created before spanSizeLookup below, whose initializer receives this adapter.
     */
    public final AddressAdapter fieldAdapter = new AddressAdapter();
    /**
     * Current form values keyed by AddressField, with String values; COUNTRY holds a country code
     * rather than a display name, because spinner picks store Option keys.
     */
    public final HashMap fieldValues = new HashMap();
    /**
     * Shared by the phone row across binds; loadRegions hands it the country code through its
     * pattern field.
     */
    public final TextSanitizer phoneTextWatcher = new TextSanitizer();

    /**
     * Filled in onViewCreated from the country map; SpinnerViewHolder binds the country row to it.
     */
    public ArrayAdapter<Option> countryAdapter;
    /**
     * Cleared by each loadRegions and filled by RegionsCallback; if it is still empty once loading
     * ends, the region row becomes a plain text field.
     */
    public ArrayAdapter<Option> regionAdapter;
    public final RegionsCallback regionsCallback = new RegionsCallback();
    public final AddressSpanSizeLookup spanSizeLookup = new AddressSpanSizeLookup(fieldAdapter);
    public ProgressDialog progressDialog;
    /**
     * Empty unless changed elsewhere; while it is empty, onDialogCancelled only requires that some
     * field other than the country is filled, and the required-field note row is hidden.
     */
    public Set<FieldType> requiredFields = new HashSet<>();
    /**
     * False from each loadRegions until RegionsCallback accepts a reply; it decides both whether
     * later replies are dropped and which row type the region gets.
     */
    public boolean regionsLoaded;
    /**
     * Format string returned with the field list for the current country and passed into
     * buildAddress.
     */
    public String addressFormat;

    public String phoneNumber;
    public String email;
    /**
     * Last phone error, kept so a rebound phone row shows the same message; null means there is
     * none.
     */
    public String phoneError;
    public AddressCallback fieldState;

    public ViewHolderRoot layoutBinding;
    public ButtonBinding buttonBarBinding;

    public AddressEditorFragment(final int titleResId, final int menuResId,
            final AutofillManager autofillManager, final ProfileProvider profile,
            final Address address) {
        super(createConfig(titleResId, menuResId));
        this.autofillManager = autofillManager;
        this.addressEditorManager = new AddressEditorManager(profile.profile);
        this.address = address;
    }

    public AddressEditorFragment(final AutofillManager autofillManager, final ProfileProvider profile,
            final Address address) {
        // Uses the add-address title and menu resource 0.
        this(R.string.autofill_add_address, 0, autofillManager, profile, address);
    }

    /**
     * Final gate of the save path, reached only after every field check passes; returning false
     * leaves the editor open.
     */
    public abstract boolean canSave();


    /**
     * Sets the title and menu directly on the builder's config object, then asks the builder for a
     * bottom container.
     */
    private static BaseBrowserFragment.Config createConfig(int titleResId, int menuResId) {
        BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forMenu(3);
        BaseBrowserFragment.Config cfg = builder.config;
        cfg.titleRes = titleResId;
        cfg.menuRes = menuResId;
        builder.setBottomContainer(1, false);
        return cfg;
    }

    @Override
    public final void onDialogShown() {
    }

    /**
     * Hiding the dialog also dismisses the fragment, so the editor does not stay open behind a
     * hidden dialog.
     */
    @Override
    public final void onDialogHidden() {
        ViewUtils.hideKeyboard(getView());
        dismissSelf();
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup container) {
        // The positive button runs the full validation in onDialogCancelled, the same path as
        // save(), while the negative button dismisses with no checks.
        buttonBarBinding = ButtonBinding.inflate(inflater, container);
        ((MaterialButton) buttonBarBinding.positiveButton).setText(getString(R.string.save));
        ((MaterialButton) buttonBarBinding.positiveButton).setOnClickListener(v -> onDialogCancelled());
        ((MaterialButton) buttonBarBinding.negativeButton).setText(getString(R.string.cancel_button));
        ((MaterialButton) buttonBarBinding.negativeButton).setOnClickListener(v -> dismissSelf());
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // The layout's root view is the ThemeableRecyclerView itself, so the one view fills both
        // view slots of the binding.
        View inflate = inflater.inflate(R.layout.autofill_address_settings_content, container, false);
        container.addView(inflate);
        if (inflate == null) {
            throw new NullPointerException("rootfusrodah");
        }
        ThemeableRecyclerView recyclerView = (ThemeableRecyclerView) inflate;
        layoutBinding = new ViewHolderRoot(0, recyclerView, recyclerView);
    }

    /** The save button's action: checks the form and saves it, as the positive button does. */
    public final void save() {
        onDialogCancelled();
    }

    /**
     * Each failed check returns early and leaves the editor open; only when all of them pass does
     * canSave run, and the fragment is dismissed only if it returns true.
     */
    @Override
    public final void onDialogCancelled() {
        boolean valid = true;

        // With no required fields only emptiness is checked, so this branch never sets any
        // per-field error message.
        if (requiredFields.size() == 0) {
            if (isFormEmpty()) {
                // only the Country selector is set
                valid = false;
            }
        } else {
            // A non-null result is stored in phoneError so that the phone row shows it the next
            // time it is bound.
            String phoneError = validatePhone();
            if (phoneError != null) {
                this.phoneError = phoneError;
                valid = false;
            }
            if (requiredFields.contains(FieldType.EMAIL) && TextUtils.getTrimmedLength(email) == 0) {
                valid = false;
            }
            // Each address-line field, and the recipient when NAME is required, gets the required
            // message in displayName when it is blank after trimming and has it cleared otherwise,
            // so corrected fields lose stale errors.
            for (AddressComponent field: fieldAdapter.fields) {
                boolean fieldRequired = (requiredFields.contains(FieldType.ADDRESS)
                        && field.addressLine)
                        || (requiredFields.contains(FieldType.NAME) && field.field == AddressField.RECIPIENT);
                if (!fieldRequired) {
                    continue;
                }
                if (TextUtils.getTrimmedLength((String) fieldValues.get(field.field)) == 0) {
                    field.displayName = getString(R.string.pref_edit_dialog_field_required_validation_message);
                    valid = false;
                } else {
                    field.displayName = null;
                }
            }
            // Rebinding all rows is what makes the new displayName values appear, because each
            // field holder calls setError with it on bind.
            if (!valid) {
                fieldAdapter.notifyDataSetChanged();
            }
        }

        if (!valid) return;
        // Runs with or without required fields: a non-empty phone number that N.MQ1o0vJQ rejects
        // for the current country code blocks saving, while an empty number skips the call.
        if (!phoneNumber.isEmpty() && !N.MQ1o0vJQ(phoneNumber, getCountryCode())) {
            return;
        }
        boolean valid1 = canSave();
        if (!valid1) return;

        // requireView throws when the view is gone, so this path must only run while the view
        // exists.
        ViewUtils.hideKeyboard(requireView());
        dismissSelf();
    }

    @Override
    public final int getPositiveButtonText2() {
        return R.string.save;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Marks the manager destroyed and passes its native handle to N.MGjUO7tV once; zeroing the
        // handle makes any second call skip that step.
        AddressEditorManager manager = addressEditorManager;
        manager.destroyed = true;
        long nativePointer = manager.nativeHandle;
        if (nativePointer != 0L) {
            N.MGjUO7tV(nativePointer);
            manager.nativeHandle = 0L;
        }
    }

    @Override
    public final boolean hasBottomBar() {
        return true;
    }

    /**
     * Needs phoneNumber and email set, which onViewCreated does from the address. The country is
     * skipped because onViewCreated always prefills it, so a map holding only a country code and
     * blank strings counts as empty.
     */
    public final boolean isFormEmpty() {

        if (!phoneNumber.isEmpty()) return false;
        if (!email.isEmpty()) return false;

        for (Object object: fieldValues.entrySet() ) {
            Map.Entry entry = (Map.Entry) object;
            if (entry.getKey() == AddressField.COUNTRY) continue;
            if (!((String) entry.getValue()).isEmpty()) return false;
        }
        return true;
    }

    /**
     * Reuses the edited address's GUID; every other value comes from the current form state, with
     * the country as the code stored in fieldValues.
     */
    public final Address buildAddress() {
        return new Address(address.getGuid(), (String) fieldValues.get(AddressField.RECIPIENT),
                (String) fieldValues.get(AddressField.ORGANIZATION),
                (String) fieldValues.get(AddressField.STREET_ADDRESS),
                (String) fieldValues.get(AddressField.ADMIN_AREA),
                (String) fieldValues.get(AddressField.LOCALITY),
                (String) fieldValues.get(AddressField.DEPENDENT_LOCALITY),
                (String) fieldValues.get(AddressField.POSTAL_CODE),
                (String) fieldValues.get(AddressField.SORTING_CODE),
                (String) fieldValues.get(AddressField.COUNTRY), phoneNumber, email, addressFormat, "", false);
    }

    /**
     * Closes any open suggestion drop-down in the list after a configuration change, so none is
     * left showing over the re-laid-out rows.
     */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewUtils.visitViews((ThemeableRecyclerView) layoutBinding.view, AutoCompleteTextView.class,
                AutoCompleteTextView::dismissDropDown);
    }

    /**
     * Falls back to the address's own code while the COUNTRY value is null or empty, for example
     * before a country has been picked for a blank address.
     */
    public final String getCountryCode() {
        String value = (String) fieldValues.get(AddressField.COUNTRY);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return address.getCountryCode();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // filled natively with country code -> country name
        HashMap<String, String> countries = new HashMap<>();
        N.MCCiGG4f(countries);
        countryAdapter = new ArrayAdapter<>(context, R.layout.spinner_item,
                toSortedOptions(countries));
        regionAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item);
        fieldValues.clear();
        fieldValues.put(AddressField.COUNTRY, address.getCountryCode());
        fieldValues.put(AddressField.ADMIN_AREA, address.getRegion());
        fieldValues.put(AddressField.LOCALITY, address.getLocality());
        fieldValues.put(AddressField.DEPENDENT_LOCALITY, address.getDependentLocality());
        fieldValues.put(AddressField.SORTING_CODE, address.getSortingCode());
        fieldValues.put(AddressField.POSTAL_CODE, address.getPostalCode());
        fieldValues.put(AddressField.STREET_ADDRESS, address.getStreetAddress());
        fieldValues.put(AddressField.ORGANIZATION, address.getCompanyName());
        fieldValues.put(AddressField.RECIPIENT, address.getFullName());
        phoneNumber = address.getPhoneNumber();
        email = address.getEmailAddress();
        updateSaveButton();

        getContext();
        // Two spans per row: the span lookup gives each field 1 for a half row or 2 for a full
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        ((ThemeableRecyclerView) layoutBinding.view).setLayoutManager(layoutManager);
        ((ThemeableRecyclerView) layoutBinding.view).setAdapter(fieldAdapter);
        loadRegions();
        updateSaveButton();
    }

    /**
     * Returns the message to show, or null; a missing required phone is reported before the
     * N.MQ1o0vJQ check, which only runs on a non-empty number.
     */
    public final String validatePhone() {
        if (requiredFields.contains(FieldType.PHONE) && TextUtils.getTrimmedLength(phoneNumber) == 0) {
            return getString(R.string.pref_edit_dialog_field_required_validation_message);
        }
        if (!phoneNumber.isEmpty() && !N.MQ1o0vJQ(phoneNumber, getCountryCode())) {
            return getString(R.string.autofill_address_phone_number_invalid_error);
        }
        return null;
    }

    /**
     * Rebuilds the form layout for the current country: it clears the regions, shows a progress
     * dialog until RegionsCallback dismisses it, requests regions, then orders the fields and
     * computes their span sizes.
     */
    public final void loadRegions() {
        String countryCode = getCountryCode();
        regionAdapter.clear();
        regionsLoaded = false;
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getContext().getText(R.string.autofill_address_loading_message));
        progressDialog.show();
        // Regions arrive through regionsCallback, which ignores any reply for a country that is no
        // longer current.
        addressEditorManager.requestRegions(countryCode, this.regionsCallback);
        String format;
        int countryComponentIndex = -1;
        int regionComponentIndex = -1;
        int i = 0;
        Context context = getContext();
        String languageTag = address.getLanguageCode();
        ArrayList<AddressComponent> components = new ArrayList<>();
        // N.MSSlnHgJ fills components for the country and language, and the string it returns is
        // stored in addressFormat.
        format = N.MSSlnHgJ(countryCode, languageTag, components);
        // country goes first; a region that is not a full line is moved next to the following full-line field
        while (i < components.size()) {
            AddressField field = components.get(i).field;
            boolean shortLabel = components.get(i).condensed;
            if (field == AddressField.COUNTRY) {
                countryComponentIndex = 0;
                if (i != 0) {
                    // Moving the country to the front shifts the items before it by one, so a
                    // remembered region index is bumped and i is advanced past the shift.
                    components.add(0, components.remove(i));
                    if (regionComponentIndex >= 0) {
                        regionComponentIndex++;
                    }
                    i++;
                    continue;
                }
            } else if (field == AddressField.ADMIN_AREA) {
                if (!shortLabel) {
                    regionComponentIndex = i;
                }
            }
            // Example: for [A, ADMIN_AREA, B, C] with only C condensed, at i=3 the region is
            // removed from index 1 and inserted at index 2, giving [A, B, ADMIN_AREA, C], right
            // before C.
            if (regionComponentIndex >= 0 && shortLabel) {
                components.add(i - 1, components.remove(regionComponentIndex));
                regionComponentIndex = -1;
            }
            i++;
        }
        // A region still pending ends up last: size()-1 is evaluated before the remove, so for [X,
        // ADMIN_AREA, Y, Z] the call becomes add(3, ...) on a three-item list and gives [X, Y, Z,
        // ADMIN_AREA].
        if (regionComponentIndex >= 0 && regionComponentIndex < (components.size() - 1)) {
            components.add(components.size() - 1, components.remove(regionComponentIndex));
        }
        // When the format has no country field, one is added at the front so a country can still
        // be chosen.
        if (countryComponentIndex == -1) {
            components.add(0, new AddressComponent(AddressField.COUNTRY,
                    context.getString(R.string.autofill_address_country_or_region_label),
                    true, true));
        }
        // fields and spanSizes are assigned together here, so spanSizes has one entry per field,
        // which AddressSpanSizeLookup relies on.
        List<AddressComponent> fields = Collections.unmodifiableList(components);
        addressFormat = format;
        fieldAdapter.fields = fields;
        int spanCount = 2;
        int[] spans = new int[fields.size()];
        int spanIndex = 0;
        for (AddressComponent field: fields) {
            boolean condensed = field.condensed;
            SHORT_FIELD: {
                // Condensed fields and the two locality fields take the full row (2); all others
                // take half a row (1).
                if (!condensed && field.field != AddressField.LOCALITY) {
                    if (field.field != AddressField.DEPENDENT_LOCALITY) break SHORT_FIELD;
                }
                spans[spanIndex++] = spanCount;
                continue;
            }
            spans[spanIndex++] = spanCount - 1;
        }
        // a run of half-width fields with an odd length lets its last field take the full row
        int runLength = 0;
        for (int index = 0; index < spans.length; index++) {
            if (spans[index] == 1) {
                runLength++;
            } else {
                if ((runLength % spanCount) != 0) {
                    // Worked example: spans [2,1,1,1,2] become [2,1,1,2,2]. spans[index - 1] is only
                    // written when runLength > 0, so index is at least 1 there.
                    spans[index - 1] = spanCount;
                }
                runLength = 0;
            }
        }
        // A half-width run at the very end is handled the same way, so [2,1] becomes [2,2].
        if ((runLength % spanCount) != 0) {
            spans[spans.length - 1] = spanCount;
        }
        fieldAdapter.spanSizes = spans;
        fieldAdapter.notifyDataSetChanged();
        // Passes the country code to the shared phone watcher.
        phoneTextWatcher.pattern = countryCode;
    }

    /**
     * In dialog mode the dialog's own positive button is toggled; otherwise it is the bottom bar
     * button, which needs inflateBottomContainer to have run.
     */
    public final void updateSaveButton() {
        if (getShowsDialog()) {
            setPositiveEnabled(!isFormEmpty());
        } else {
            ((MaterialButton) buttonBarBinding.positiveButton).setEnabled(!isFormEmpty());
        }
    }

    /**
     * Used by the row watchers and spinner picks. Equal values return early, so rebinding or
     * picking the same country again never reloads the regions; value must be non-null. Only a
     * COUNTRY change reloads the regions and layout.
     */
    public static void setFieldValue(AddressEditorFragment fragment, AddressField field, String value) {
        if (value.equals(fragment.fieldValues.get(field))) return;

        fragment.fieldValues.put(field, value);
        if (field == AddressField.COUNTRY) {
            fragment.loadRegions();
        }
        fragment.updateSaveButton();
    }

    /**
     * Sorts by label with a PRIMARY-strength collator for the default locale, which ignores case
     * and accent differences, then breaks ties by key, so labels such as "a" and "A" always keep
     * the same order.
     */
    public static ArrayList<Option> toSortedOptions(Map<String, String> options) {
        ArrayList<Option> sortedOptions;
        sortedOptions = new ArrayList<>(options.size());
        for (Map.Entry<String, String> entry : options.entrySet()) {
            sortedOptions.add(new Option(entry.getKey(), entry.getValue()));
        }
        final Collator collator = Collator.getInstance(Locale.getDefault());
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(sortedOptions, (lhs, rhs) -> {
            int collatorResult = collator.compare(lhs.label, rhs.label);
            return collatorResult == 0 ? lhs.key.compareTo(rhs.key) : collatorResult;
        });
        return sortedOptions;
    }

    public enum FieldType {
        ADDRESS,
        EMAIL,
        NAME,
        PHONE
    }

    public static final class AddressSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        public final AddressAdapter adapter;

        public AddressSpanSizeLookup(AddressAdapter adapter) {
            this.adapter = adapter;
            setSpanIndexCacheEnabled(true);
        }

        @Override
        public final int getSpanSize(int position) {
            // Positions past the fields, which are the three fixed rows, take the full row of 2.
            return position < adapter.fields.size() ? adapter.spanSizes[position] : 2;
        }
    }

    public final class RegionsCallback implements AddressEditorManager.RegionsReceiver {
        @Override
        public final void onRegions(String countryCode, Map<String, String> options) {
            // A reply for a different country, or any reply after one was taken, is ignored, so
            // only the first reply for the current country fills the list.
            if (!countryCode.equals(getCountryCode()) || regionsLoaded) return;
            regionsLoaded = true;
            // An empty-key "no state" option goes first so the region can be cleared; with no
            // options the adapter stays empty, and since regionsLoaded is now true, the row
            // switches to a text field.
            if (!options.isEmpty()) {
               regionAdapter.add(new Option("", getContext().getString(R.string.autofill_address_no_state_label)));
               regionAdapter.addAll(toSortedOptions(options));
            }
            // Only the region row is rebound, which lets getItemViewType pick its new type.
            for (int i = 0; i < fieldAdapter.fields.size(); i++) {
                if (fieldAdapter.fields.get(i).field == AddressField.ADMIN_AREA) {
                    fieldAdapter.notifyItemChanged(i);
                    break;
                }
            }
            if (progressDialog != null && progressDialog.isShowing()) {
               progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * The key is what gets stored in fieldValues and the label is what gets shown; toString
     * returns the label because ArrayAdapter and AutoCompleteTextView display and insert an item's
     * toString.
     */
    public static final class Option {
        public final String key;
        public final String label;

        public Option(String key, String label) {
            this.key = key;
            this.label = label;
        }

        @Override
        public final String toString() {
            return label;
        }
    }

    /**
     * unbind is called when a view is recycled; only SpinnerViewHolder does any work there.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        public void unbind() {}
    }

    public abstract class BaseFieldViewHolder extends BaseViewHolder {
        public BaseFieldViewHolder(View view) {
            super(view);
        }

        public abstract void bindField(AddressComponent addressComponent);

        /**
         * Adds "*" to any field that the required-field rules in onDialogCancelled would check.
         */
        public final String getLabel(AddressComponent addressComponent) {
            String label = addressComponent.label;
            if (requiredFields.contains(FieldType.ADDRESS) && addressComponent.addressLine
                    || requiredFields.contains(FieldType.NAME) && addressComponent.field == AddressField.RECIPIENT) {
                return ConcatUtil.concat(label, "*");
            }
            return label;
        }

        /**
         * Applies the same rule as onDialogCancelled to one field on focus loss; the result goes
         * into displayName for the caller to show.
         */
        public final void validateField(AddressComponent component, String value) {
            if ((requiredFields.contains(FieldType.ADDRESS) && component.addressLine)
                    || requiredFields.contains(FieldType.NAME) && component.field == AddressField.RECIPIENT) {
                if (TextUtils.getTrimmedLength(value) == 0) {
                    component.displayName = getString(R.string.pref_edit_dialog_field_required_validation_message);
                    return;
                }
            }
            component.displayName = null;
        }
    }

    /**
     * Rows are the fields from loadRegions followed by three fixed rows: phone, email and the
     * required-field note. Stable IDs let RecyclerView match rows across the full reloads that
     * loadRegions triggers.
     */
    public final class AddressAdapter extends RecyclerView.Adapter {
        public List<AddressComponent> fields = new ArrayList<>(0);
        public int[] spanSizes = new int[0];

        public AddressAdapter() {
            setHasStableIds(true);
        }

        @Override
        public final int getItemCount() {
            return fields.size() + 3;
        }

        @Override
        public final int getItemViewType(int position) {
            // View types: 1 spinner, 2 text field, 3 phone, 4 email, 5 note.
            int itemCount = getItemCount();
            if (position < (itemCount - 3)) {
                // country and region use a spinner; the region falls back to text once no regions are known
                int ordinal = fields.get(position).field.ordinal();
                if (ordinal == 0) {
                    return 1;
                }
                // Ordinal 1 stays a spinner while regions load or when some exist; after a load
                // with none, for a country whose reply had no regions, it becomes a text field.
                if (ordinal == 1) {
                    return (!regionsLoaded || regionAdapter.getCount() > 0) ? 1 : 2;
                }
                return 2;
            }
            int extraRow = position - (itemCount - 3);
            if (extraRow == 0) {
                return 3;
            }
            if (extraRow == 1) {
                return 4;
            }
            return extraRow == 2 ? 5 : 2;
        }

        @Override
        public final long getItemId(int position) {
            int itemCount = getItemCount();
            // Fields use their typeId, and the fixed rows get -1 - extraRow, so the email row at
            // extraRow 1 gives -1 - 1 = -2.
            return position < itemCount - 3 ? fields.get(position).field.typeId :  (-1 - position) + itemCount - 3;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final BaseViewHolder holder = (BaseViewHolder) viewHolder;
            int itemCount = getItemCount();
            if (position < itemCount - 3) {
                ((BaseFieldViewHolder) holder).bindField(fields.get(position));
                return;
            }
            int extraRow = position - (itemCount - 3);
            if (extraRow == 0) {
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
                String phone = getContext().getString(R.string.autofill_address_phone_label);
                if (requiredFields.contains(FieldType.PHONE)) {
                    phone = ConcatUtil.concat(phone, "*");
                }
                TextInputLayout textInputLayout = phoneViewHolder.inputLayout;
                textInputLayout.setHint(phone);
                textInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                // The shared phoneTextWatcher is removed before it is added, so a rebound view
                // never holds it twice.
                textInputLayout.getEditText().removeTextChangedListener(phoneTextWatcher);
                textInputLayout.getEditText().addTextChangedListener(phoneTextWatcher);
                // Focus loss reruns validatePhone and stores the result so later binds show the
                // same error.
                textInputLayout.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus) {
                        phoneError = validatePhone();
                        textInputLayout.setError(phoneError);
                    }
                });
                textInputLayout.setError(phoneError);
                ViewUtils.setTextKeepingState(textInputLayout, phoneNumber);
                textInputLayout.getEditText().removeTextChangedListener(phoneViewHolder.textWatcher);
                // Each bind replaces the holder's own watcher, so only one watcher writes
                // phoneNumber back and clears the error on edit.
                phoneViewHolder.textWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        textInputLayout.setError(null);
                        phoneNumber = editable.toString();
                        updateSaveButton();
                    }
                };
                textInputLayout.getEditText().addTextChangedListener(phoneViewHolder.textWatcher);
            } else if (extraRow == 1) {
                EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
                String emailLabel = getContext().getString(R.string.autofill_address_email_label);
                if (requiredFields.contains(FieldType.EMAIL)) {
                    emailLabel = ConcatUtil.concat(emailLabel, "*");
                }
                TextInputLayout textInputLayout2 = editTextViewHolder.inputLayout;
                textInputLayout2.setHint(emailLabel);
                textInputLayout2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                ViewUtils.setTextKeepingState(textInputLayout2, email);
                textInputLayout2.getEditText().removeTextChangedListener(editTextViewHolder.textWatcher);
                // Replaced on each bind, like the phone watcher, so only one copy writes email
                // back.
                editTextViewHolder.textWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        email = editable.toString();
                        updateSaveButton();
                    }
                };
                textInputLayout2.getEditText().addTextChangedListener(editTextViewHolder.textWatcher);
            } else if (extraRow == 2) {
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                TextView label = (TextView) labelViewHolder.itemView;
                // The note is hidden when nothing is required, matching the absence of "*" labels.
                label.setVisibility(requiredFields.isEmpty() ? View.GONE : View.VISIBLE);
                label.setText(R.string.payments_required_field_message);
            }
        }

        /**
         * Types 2, 3 and 4 share the edittext layout and differ only in how they are bound.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            if (viewType == 1) {
                return new SpinnerViewHolder(
                        inflater.inflate(R.layout.autofill_address_settings_content_spinner, viewGroup, false));
            } else if (viewType == 2) {
                return new FieldViewHolder(
                        inflater.inflate(R.layout.autofill_address_settings_content_edittext, viewGroup, false));
            } else if (viewType == 3) {
                return new PhoneViewHolder(
                        inflater.inflate(R.layout.autofill_address_settings_content_edittext, viewGroup, false));
            } else if (viewType == 4) {
                return new EditTextViewHolder(
                        inflater.inflate(R.layout.autofill_address_settings_content_edittext, viewGroup, false));
            } else if (viewType == 5) {
                return new LabelViewHolder(
                        inflater.inflate(R.layout.autofill_address_settings_content_label, viewGroup, false));
            }
            return null;
        }

        /**
         * Lets a spinner holder remove its observer from the shared adapter when its view is
         * reused.
         */
        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            ((BaseViewHolder) viewHolder).unbind();
        }
    }

    public final class LabelViewHolder extends BaseViewHolder {

        public LabelViewHolder(View view) {
            super(view);
        }
    }

    public final class EditTextViewHolder extends BaseViewHolder {

        public final TextInputLayout inputLayout = itemView.findViewById(R.id.layout);
        /**
         * Kept so the next bind can detach this holder's previous watcher.
         */
        private SimpleTextWatcher textWatcher;

        public EditTextViewHolder(View view) {
            super(view);
        }
    }

    public final class PhoneViewHolder extends BaseViewHolder {

        public final TextInputLayout inputLayout = itemView.findViewById(R.id.layout);
        private SimpleTextWatcher textWatcher;

        public PhoneViewHolder(View view) {
            super(view);
        }
    }

    public final class FieldViewHolder extends BaseFieldViewHolder {

        public final TextInputLayout inputLayout = itemView.findViewById(R.id.layout);
        private SimpleTextWatcher textWatcher;

        public FieldViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bindField(AddressComponent component) {
            inputLayout.setHint(getLabel(component));
            AddressField field = component.field;
            // Picks keyboard options by field ordinal: capital characters for ordinals 1, 4 and 5,
            // person-name cap words for 8, a multi-line address for 6, and cap-words address text
            // for the rest.
            int ordinal = field.ordinal();
            if (ordinal == 1 || ordinal == 4 || ordinal == 5) {
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                        | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            } else if (ordinal == 8) {
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            } else if (ordinal == 6) {
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            }

            // The old watcher is removed before the stored value is set, so filling the view does
            // not call setFieldValue.
            inputLayout.getEditText().removeTextChangedListener(textWatcher);
            ViewUtils.setTextKeepingState(inputLayout, (CharSequence) fieldValues.get(field));
            textWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    inputLayout.setError(null);
                    setFieldValue(AddressEditorFragment.this, component.field, editable.toString());
                }
            };
            inputLayout.getEditText().addTextChangedListener(textWatcher);
            // Focus loss checks the required rule for this field and shows or clears its error.
            inputLayout.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    validateField(component, inputLayout.getEditText().getText().toString());
                    inputLayout.setError(component.displayName);
                }
            });
            // Shows any error left by the last save attempt or focus change.
            inputLayout.setError(component.displayName);
        }
    }

    public final class SpinnerViewHolder extends BaseFieldViewHolder {

        public final TextInputLayout inputLayout = itemView.findViewById(R.id.address_spinner_root);
        public final AutoCompleteTextView autoCompleteView = itemView.findViewById(R.id.address_spinner_text);
        public ArrayAdapter<Option> adapter;
        public SpinnerObserver observer;

        public SpinnerViewHolder(View view) {
            super(view);
        }

        /**
         * Unregisters from the shared adapter, which outlives its holders, so a leftover observer
         * would keep acting on a reused view.
         */
        @Override
        public final void unbind() {
            if (observer != null) {
                adapter.unregisterDataSetObserver(observer);
                observer = null;
            }
        }

        @Override
        public final void bindField(AddressComponent component) {
            // A holder can be rebound without being recycled, such as after notifyItemChanged on
            // the region row, so its previous observer is dropped first.
            unbind();
            inputLayout.setHint(getLabel(component));
            // Text that matches no option label is cleared when focus leaves, so only list choices
            // stay in the box; fieldValues is left unchanged.
            autoCompleteView.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    String string = autoCompleteView.getText().toString();
                    for (int index = 0; index < adapter.getCount(); index++) {
                        if (adapter.getItem(index).label.equals(string)) return;
                    }
                    ViewUtils.setTextKeepingState(inputLayout, "");
                }
            });
            AddressField field = component.field;
            switch (field) {
                case COUNTRY: {
                    adapter = countryAdapter;
                    break;
                }
                case ADMIN_AREA: {
                    adapter = regionAdapter;
                    break;
                }
                // Only the country and region fields get an adapter; any other field returns
                // before an adapter is attached.
                default:
                    return;
            }
            autoCompleteView.setAdapter(adapter);
            observer = new SpinnerObserver(field, adapter, autoCompleteView);
            adapter.registerDataSetObserver(observer);
            // A pick stores the option's key, not its label, through setFieldValue, so choosing a
            // new country reloads the layout.
            autoCompleteView.setOnItemClickListener((parent, view, position, id) -> {
                setFieldValue(AddressEditorFragment.this, component.field, adapter.getItem(position).key);
                autoCompleteView.setListSelection(position);
            });
            // Shows the label of the option whose key matches the stored value; if none matches
            // yet, as while regions load, the text is left unchanged.
            String countryOption = (String) fieldValues.get(field);
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).key.equals(countryOption)) {
                    ViewUtils.setTextKeepingState(inputLayout, adapter.getItem(i).label);
                    break;
                }
            }

            inputLayout.setError(component.displayName);
        }
    }

    public final class SpinnerObserver extends DataSetObserver {
        public final AddressField field;
        public final ArrayAdapter<Option> adapter;
        public final AutoCompleteTextView autoCompleteView;

        public SpinnerObserver(AddressField addressField, ArrayAdapter<Option> adapter, AutoCompleteTextView autoCompleteView) {
            this.field = addressField;
            this.adapter = adapter;
            this.autoCompleteView = autoCompleteView;
        }

        @Override
        public final void onChanged() {
            String field = (String) fieldValues.get(this.field);
            int i = 0;
            while (i < adapter.getCount()) {
                if (!adapter.getItem(i).key.equals(field)) {
                    i++;
                } else {
                    autoCompleteView.setListSelection(i);
                    return;
                }
            }
        }

        @Override
        public final void onInvalidated() {

        }
    }
}
