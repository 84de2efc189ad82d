/*
 * Hosts the payment request sheet and connects it to the request controller and to the autofill
 * editors. onCreate makes the fragment a dialog when SystemUtils.isArcDevice() is true. createView
 * then either puts the sheet into that dialog or inflates a full-screen layout, and both paths
 * bind the sheet with the fragment's fields. The sheet calls back through PaymentFormListener and
 * AutofillCallbacks: selections, payer details and form submission go to requestController, while
 * add and edit requests open editor fragments whose callbacks select the new or changed entry in
 * the matching sheet section. Cancelling leaves the back stack at once, or at the next resume when
 * the state is already saved.
 */
package com.opera.android.browser.payments.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.BaseFragment;
import com.opera.android.FragmentRequest;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.StatusBarDrawingListener;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.AutofillAuthSettingsController;
import com.opera.android.webapps.WebappActivity;

import java.util.HashSet;
import java.util.List;

import org.chromium.content_public.browser.WebContents;

import unnamed.AutofillAddressSaver;
import unnamed.ProfileProvider;
import unnamed.AddCreditCardFragment;
import unnamed.AddDetailsFragment;
import unnamed.AddressCallback;
import unnamed.AddressEditorFragment;
import unnamed.AddressFactory;
import unnamed.AutofillCallbacks;
import unnamed.BrowserEventSink;
import unnamed.CardEditorFragment;
import unnamed.ChangeDispatcher;
import unnamed.CompositeListener;
import unnamed.CreditCardSaveTask;
import unnamed.DialogThemes;
import unnamed.AddressEditorRequest;
import unnamed.PaymentCardRequest;
import unnamed.PaymentData;
import unnamed.PaymentFormListener;
import unnamed.PaymentRequestClient;
import unnamed.PaymentRequestController;
import unnamed.PaymentSelection;
import unnamed.PaymentRequestData;
import unnamed.StringRecord;
import unnamed.SystemUtils;
import unnamed.TagProvider;
import unnamed.TaskRunner4;
import unnamed.ThemeChangeListener;
import unnamed.ThemedDialog;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class PaymentRequestFragment extends BaseFragment implements PaymentFormListener, AutofillCallbacks, BaseBrowserFragment.DialogFragmentMixin, TagProvider {
    public PaymentSheet paymentSheet;
    public WebContents webContents;
    public PaymentOptions options;
    public PaymentRequestData profileManager;
    public List<String> allowedNetworks;
    public PaymentOptions paymentOptions;
    public PaymentData paymentData;
    public PaymentRequestController requestController;
    /**
     * Passed to the card editor as its required fields.
     */
    public int selectionFlags;
    /**
     * Created only in the non-dialog layout when no web app activity hosts the fragment; otherwise
     * the sheet is bound with whatever value the field already holds, which is null after
     * onDestroyView.
     */
    public CompositeListener insetsListener;
    /**
     * Set when a cancel arrives after the state is saved, so the back stack pop waits for
     * onResume.
     */
    public boolean pendingDismiss;
    public boolean hasPendingCallback;
    public float dimAmount;
    /**
     * Handed on to the editor fragments and to the card save task.
     */
    public final BrowserEventSink profileProvider;

    public PaymentRequestFragment(BrowserEventSink context) {
        this.profileProvider = context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A cancel that came while the state was saved is completed once the fragment resumes;
        // without a fragment manager nothing is popped.
        if (this.pendingDismiss) {
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named payment-request-fragment is
            // removed along with any entries above it.
            fm.popBackStack("payment-request-fragment", 1);
        }
    }

    @Override
    public final String getFragmentTag() {
        // The same name is used for the back stack pops in onResume and onCancelled.
        return "payment-request-fragment";
    }

    public final void showError(String message) {
        // Does nothing before the view is created or after it is destroyed.
        if (paymentSheet == null) return;
        // A null or empty message falls back to the generic payment error text; the error view is
        // then shown and the sheet moves to state 2.
        paymentSheet.errorView.setText(TextUtils.isEmpty(message) ? paymentSheet.getResources().getString(R.string.payments_error_message) : message);
        paymentSheet.errorView.setVisibility(View.VISIBLE);
        paymentSheet.setState(2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setShowsDialog(SystemUtils.isArcDevice());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ThemedDialog(requireContext(), DialogThemes.SHEET, null);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        // showsDialog was decided in onCreate. The dialog path inflates with an inflater from the
        // fragment's context, fills the dialog and returns null; the other path returns the
        // inflated layout.
        boolean showsDialog = getShowsDialog();
        WebappActivity activity = null;
        if (showsDialog) {
            View topView = LayoutInflater.from(requireContext()).inflate(R.layout.payment_request_sheet, parent, false);
            // Required child views are checked one by one; the first missing one is reported
            int missingId = R.id.header;
            View headerView = ViewFinder.find(topView, R.id.header);
            // Each successful lookup advances missingId or missingHeaderId to the next view to
            // check, so a failure at any depth reports the first ID that was not found. Header
            // children are looked up inside the header view.
            bindings: {
                if (headerView != null) {
                    int missingHeaderId = com.evlefen.fcm.R.id.close_button;
                    if ((StylingImageButton) ViewFinder.find(headerView, com.evlefen.fcm.R.id.close_button) != null) {
                        missingHeaderId = R.id.fav_icon;
                        if ((StylingImageView) ViewFinder.find(headerView, R.id.fav_icon) != null) {
                            missingHeaderId = R.id.origin;
                            if ((StylingTextView) ViewFinder.find(headerView, R.id.origin) != null) {
                                missingHeaderId = R.id.padlock;
                                if ((StylingImageView) ViewFinder.find(headerView, R.id.padlock) != null) {
                                    missingHeaderId = R.id.page_title;
                                    if ((StylingTextView) ViewFinder.find(headerView, R.id.page_title) != null) {
                                        PaymentSheetHeader header = (PaymentSheetHeader) headerView;
                                        missingId = R.id.information_storage_message;
                                        if ((StylingTextView) ViewFinder.find(topView,
                                                R.id.information_storage_message) != null) {
                                            missingId = R.id.main_container;
                                            if ((LayoutDirectionLinearLayout) ViewFinder.find(topView,
                                                    R.id.main_container) != null) {
                                                missingId = R.id.payment_error;
                                                if ((StylingTextView) ViewFinder.find(topView, R.id.payment_error)
                                                        != null) {
                                                    missingId = R.id.section_container;
                                                    if ((LayoutDirectionLinearLayout) ViewFinder.find(topView,
                                                            R.id.section_container) != null) {
                                                        missingId = R.id.spinner;
                                                        View spinnerView = ViewFinder.find(topView, R.id.spinner);
                                                        if (spinnerView != null) {
                                                            LayoutDirectionLinearLayout spinner = (LayoutDirectionLinearLayout) spinnerView;
                                                            if ((TextView) ViewFinder.find(spinnerView,
                                                                    R.id.spinner_message) == null) {
                                                                // The spinner message is the last check and throws
                                                                // on its own, naming its ID.
                                                                String resourceName = spinnerView.getResources()
                                                                        .getResourceName(R.id.spinner_message);
                                                                throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(resourceName));
                                                            }
                                                            // All views exist: the sheet becomes the dialog's
                                                            // content, is marked full screen with the window's
                                                            // decor view as its content view, and is bound. Null
                                                            // is returned because the dialog, not the fragment,
                                                            // holds the view.
                                                            this.paymentSheet = (PaymentSheet) topView;
                                                            ThemedDialog dialog = (ThemedDialog) requireDialog();
                                                            dialog.setContentView(this.paymentSheet);
                                                            PaymentSheet sheet = this.paymentSheet;
                                                            View decorView = dialog.getWindow().getDecorView();
                                                            sheet.fullScreen = true;
                                                            sheet.contentView = decorView;
                                                            this.paymentSheet.bind(webContents, profileManager, options, allowedNetworks,
                                                              this, paymentData, insetsListener, paymentOptions);
                                                            return null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when a top-level view after the header is
                                        // missing; the throw below reports missingId.
                                        break bindings;
                                    }
                                }
                            }
                        }
                    }
                    // A missing child of the header is reported here.
                    String resourceName = headerView.getResources().getResourceName(missingHeaderId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            // A missing header view, or a missing top-level view after it, is reported here.
            String resourceName = topView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View topView = inflater.inflate(R.layout.payment_request_fragment, parent, false);
        // A clickable root consumes touches, so they do not reach the views beneath the fragment.
        topView.setClickable(true);
        StatusBarDrawingFrameLayout statusBarLayout = (StatusBarDrawingFrameLayout) ViewFinder.findChildViewById(topView,
          R.id.statusbar_drawing_container);
        Context context = getContext();
        // Look for a hosting web app activity behind the context wrappers
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof WebappActivity) {
                activity = (WebappActivity) context;
                break;
            }
        }
        // Outside a web app, the status bar container follows the theme and the insets listener is
        // created for the sheet. Inside one, status bar drawing is switched off, insets are
        // requested again, the container is redrawn and any change listener is run.
        if (activity == null) {
            ViewUtils.applyTheme(statusBarLayout, new ThemeChangeListener(this, 0, statusBarLayout));
            insetsListener = new CompositeListener(this, 6, statusBarLayout);
        } else if (statusBarLayout.drawsStatusBar) {
            statusBarLayout.drawsStatusBar = false;
            statusBarLayout.requestApplyInsets();
            statusBarLayout.invalidate();
            StatusBarDrawingListener listener = statusBarLayout.listener;
            if (listener != null) {
                listener.onChange.run();
            }
        }
        (this.paymentSheet = (PaymentSheet) topView.findViewById(R.id.sheet)).bind(webContents, profileManager, options,
          allowedNetworks, this, paymentData, insetsListener, paymentOptions);
        // Only this path returns a view; the sheet inside it was bound with the same fields as in
        // the dialog path.
        return topView;
    }

    @Override
    public final void onTextChanged(String guid) {
        // The string reaches the page's client only while the controller still has one; without a
        // client it is dropped.
        PaymentRequestClient client = requestController.client;
        if (client != null) {
            client.sendText(guid);
        }
    }

    @Override
    public final void onFormSubmitted(Address address,
          String shippingOption,
          CreditCard creditCard,
          String securityCode,
          Address payerAddress) {
        PaymentRequestController controller = requestController;
        // Without request options the submission is ignored.
        if (controller.options != null) {
            // The shipping address, shipping option and payer address go into a new
            // PaymentSelection stored on the controller.
            controller.selection = new PaymentSelection(controller.paymentData.autofillManager, address, shippingOption, payerAddress,
              controller.options, controller.details, controller);
            PaymentCardRequest paymentCardRequest =
              new PaymentCardRequest(controller.paymentData.autofillManager, creditCard);
            paymentCardRequest.securityCode = securityCode;
            paymentCardRequest.callback = controller;
            paymentCardRequest.enabled = true;
            // The card request, which carries the security code and has the controller as its
            // callback, is itself the callback for normalising the card's billing address.
            controller.paymentData.autofillManager.normalizeAddress(creditCard.getBillingAddressId(), paymentCardRequest);
        }
    }

    @Override
    public final void onCancelled() {
        // The sheet slides out and, through onAutofillCleared, aborts the request with code 1;
        // the fragment leaves its back stack entry now, or at its next resume when its state is
        // saved. Once requestController has been cleared, there is no request left to close.
        if (requestController != null) {
            paymentSheet.animateOut();
            if (isStateSaved()) {
                pendingDismiss = true;
            } else {
                getParentFragmentManager().popBackStack("payment-request-fragment", 1);
            }
        }
    }

    /** The sheet was dismissed without a payment: the request is cancelled. */
    @Override
    public final void onDismissed() {
        onCancelled();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing the dialog also aborts the request through onCancelled.
        onCancelled();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the sheet reference also makes showError do nothing until a new view binds
        // another sheet.
        paymentSheet = null;
        requestController = null;
        insetsListener = null;
    }

    @Override
    public final void onAddressSelected(Address address) {
        Context context = getContext();
        AutofillManager autofillManager = paymentData.autofillManager;
        // Removing an address deletes it from autofill; updating one selects its guid in the
        // sheet's address section.
        AddressCallback addressCallback = new AddressCallback() {
            @Override
            public void onRemoved(String guid) {
                paymentData.autofillManager.removeAddress(guid);
            }

            @Override
            public void onUpdated(String guid) {
                paymentSheet.addressSection.selectOption(guid);
            }
        };

        AddressEditorRequest editAddressFragment =
          new AddressEditorRequest(autofillManager, paymentData.settingsStore, address);
        // Address, name and phone are required; the set is applied only while the editor's state
        // is not saved.
        HashSet<AddressEditorFragment.FieldType> fieldTypes = new HashSet<>();
        fieldTypes.add(AddressEditorFragment.FieldType.ADDRESS);
        fieldTypes.add(AddressEditorFragment.FieldType.NAME);
        fieldTypes.add(AddressEditorFragment.FieldType.PHONE);
        if (!editAddressFragment.isStateSaved()) {
            editAddressFragment.requiredFields = fieldTypes;
        }
        editAddressFragment.fieldState = addressCallback;

        FragmentRequest.forFragmentWithId(editAddressFragment, 4099).showOn(context);
    }

    @Override
    public final void onAddressDeleted(Address address) {
        PaymentRequestController controller = requestController;
        // Only the address's guid is normalised, with the controller as the callback.
        controller.paymentData.autofillManager.normalizeAddress(address.getGuid(), controller);
    }

    @Override
    public final void onAddressEdited(Address address) {
        PaymentRequestController controller = requestController;
        PaymentOptions paymentOptions;
        // Payer details are sent only with a connected client, request options present and payer
        // info requested.
        if (controller.client != null && (paymentOptions = controller.options) != null &&
          controller.payerInfoRequested) {
            // The engine's payer detail struct: email, name and phone, in that order.
            StringRecord stringRecord = new StringRecord(0);
            // Only the requested fields are filled; the others keep the values that new
            // StringRecord(0) gave them.
            if (paymentOptions.requestName) {
                stringRecord.secondValue = address.getFullName();
            }
            if (controller.options.requestEmail) {
                stringRecord.firstValue = address.getEmailAddress();
            }
            if (controller.options.requestPhone) {
                stringRecord.thirdValue = address.getPhoneNumber();
            }
            controller.client.sendOption(stringRecord);
        }
    }

    @Override
    public final void onCreditCardSelected(CreditCard creditCard) {
        requestController.selectCreditCard(creditCard);
    }

    @Override
    public final void onAddressSaved(Address address) {
        Context context = getContext();
        AutofillManager autofillManager = paymentData.autofillManager;
        PaymentOptions requestedOptions = this.paymentOptions;
        boolean requestPhone = requestedOptions.requestPhone;
        // Contact fields form a bit mask of name 1, phone 2 and email 4; asking for name and email
        // gives 1 | 4 = 5.
        int contactFields = requestedOptions.requestName ? 1 : 0;
        if (requestPhone) {
            contactFields |= 2;
        }
        if (requestedOptions.requestEmail) {
            contactFields |= 4;
        }
        int operation = contactFields;
        // Removing deletes the address from autofill; updating selects it in the contact details
        // section.
        AddressCallback addressCallback = new AddressCallback() {

            @Override
            public void onRemoved(String guid) {
                paymentData.autofillManager.removeAddress(guid);
            }

            @Override
            public void onUpdated(String guid) {
                paymentSheet.contactDetailsSection.selectOption(guid);
            }
        };
        AddressFactory.showAutofillAddressEditor(context, autofillManager, address, operation, true,
          addressCallback);
    }

    @Override
    public final void onCreditCardEdited(CreditCard creditCard) {
        Context context = requireContext();
        AutofillManager manager = paymentData.autofillManager;
        ProfileProvider store = paymentData.settingsStore;
        BrowserEventSink webContentsCallback = profileProvider;
        ChangeDispatcher dispatcher = new ChangeDispatcher(this, 16);
        AutofillAuthSettingsController authController =
          new AutofillAuthSettingsController(manager);
        CreditCardSaveTask updater;
        updater = new CreditCardSaveTask(webContentsCallback, authController, manager, store, creditCard, dispatcher);
        // With the auth controller in state 1 the save runs at once. Otherwise the controller
        // moves to state 2 and shows authentication, with the save task passed along.
        boolean authorized = authController.state == 1;
        if (authorized) {
            updater.run();
        } else {
            authController.setState(2);
            authController.showAuth(context, authController.authListener, updater);
        }
    }

    @Override
    public final void onAutofillCleared() {
        requestController.abort(1, "User closed the Payment Request UI.");
    }

    @Override
    public final void onSuggestionsClosed() {
        Context context = getContext();
        AutofillManager autofillManager = paymentData.autofillManager;
        PaymentOptions requestedOptions = this.paymentOptions;
        // Same bit mask as in onAddressSaved: name 1, phone 2, email 4.
        int flags = 0;
        boolean requestPhone = requestedOptions.requestPhone;
        if (requestedOptions.requestName) {
            flags = 1;
        }
        if (requestPhone) {
            flags |= 2;
        }
        if (requestedOptions.requestEmail) {
            flags |= 4;
        }
        // The add-details editor hides its optional fields and requires the masked contact fields;
        // a contact it adds is selected in the contact details section.
        AddDetailsFragment addDetailsFragment = new AddDetailsFragment(profileProvider);
        AddressCallback addressCallback = new AddressCallback() {

            @Override
            public void onAdded(String guid) {
                paymentSheet.contactDetailsSection.selectOption(guid);
            }
        };
        addDetailsFragment.contactInfoModel = addressCallback;
        AddDetailsFragment addDetailsFragment3 = addDetailsFragment;
        addDetailsFragment3.autofillManager = autofillManager;
        // Both settings are applied only while the editor's state is not saved.
        if (!addDetailsFragment3.isStateSaved()) {
            addDetailsFragment3.hideOptionalFields = true;
        }
        AddDetailsFragment addDetailsFragment4 = addDetailsFragment;
        if (!addDetailsFragment4.isStateSaved()) {
            addDetailsFragment4.requiredFlags = flags;
        }
        AddDetailsFragment addDetailsFragment5 = addDetailsFragment;
        FragmentRequest forFragmentWithId = FragmentRequest.forFragmentWithId(addDetailsFragment5, 4099);
        forFragmentWithId.showOn(context);
    }

    @Override
    public final void onAddCreditCard() {
        PaymentData paymentData = this.paymentData;
        AutofillManager autofillManager = paymentData.autofillManager;
        ProfileProvider settingsStore = paymentData.settingsStore;
        BrowserEventSink profileProvider = this.profileProvider;
        // The card editor is limited to the allowed networks and to the fields in selectionFlags.
        CardEditorFragment cardEditor = new AddCreditCardFragment(profileProvider, autofillManager, settingsStore);
        cardEditor.supportedNetworks = allowedNetworks;
        cardEditor.requiredFields = selectionFlags;
        cardEditor.addressCallback = new AddressCallback() {

            @Override
            public void onAdded(String guid) {
                // The cards are read again, and the newly added card becomes the selected card option.
                paymentSheet.cardSection.selectOption(guid);
                new TaskRunner4(paymentData, 15).run();
            }
        };
        FragmentRequest.forFragmentWithId(cardEditor, -1).showOn(getContext());
    }

    @Override
    public final void onAddAddress() {
        Context context = getContext();
        PaymentData paymentData = this.paymentData;
        AutofillManager autofillManager = paymentData.autofillManager;
        // Once added, the new address is selected in the sheet's address section.
        AddressCallback addressCallback = new AddressCallback() {

            @Override
            public void onAdded(String guid) {
                paymentSheet.addressSection.selectOption(guid);
            }
        };
        // A new address created from null is the one the editor fills in.
        Address address = AddressFactory.createAddress(null);
        BrowserEventSink profileProvider = this.profileProvider;
        AutofillAddressSaver addAddressFragment =
          new AutofillAddressSaver(profileProvider, autofillManager, paymentData.settingsStore, address);
        addAddressFragment.fieldState = addressCallback;
        HashSet<AddressEditorFragment.FieldType> fieldTypes = new HashSet<>();
        fieldTypes.add(AddressEditorFragment.FieldType.ADDRESS);
        fieldTypes.add(AddressEditorFragment.FieldType.NAME);
        fieldTypes.add(AddressEditorFragment.FieldType.PHONE);
        // Address, name and phone are required, as in onAddressSelected, and are set only while
        // the editor's state is not saved.
        if (!addAddressFragment.isStateSaved()) {
            addAddressFragment.requiredFields = fieldTypes;
        }
        FragmentRequest.forFragmentWithId(addAddressFragment, 4099).showOn(context);
    }
}
