/*
 * Hosts the payment sheet: a header, the stacked option sections, and a confirm and cancel bar.
 * bind wires everything once: it stores the request options and callbacks, finds child views,
 * builds the five sections and fills the header. setState moves the sheet between PROMPT, FULL and
 * PROCESSING, and resizes it while updateCornerRadius sets the corners and status-bar dimming.
 * Most section callbacks are forwarded to delegate, some first growing a PROMPT sheet to FULL and
 * some ignored while the current section is loading. updateConfirmButton decides from the current
 * selections whether payment can be confirmed.
 */
package com.opera.android.browser.payments.ui;

import J.N;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AddressUtils;
import com.opera.android.autofill.CreditCard;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.favorites.SpeedDialDataFetcher;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.chromium.content_public.browser.WebContents;

import unnamed.DelegatingCallback3;
import unnamed.PaymentFormListener;
import unnamed.AutofillCallbacks;
import unnamed.PaymentData;
import unnamed.CallbackAdapter5;
import unnamed.ChildOffsetTracker;
import unnamed.ActionClickListener4;
import unnamed.ClickDispatcher2;
import unnamed.CommonUtils;
import unnamed.CompositeListener;
import unnamed.DisplayUtils;
import unnamed.DrawableUtils;
import unnamed.ListenerRunnable;
import unnamed.PaymentRequestData;
import unnamed.TaskRunner4;
import unnamed.ThemeAttributes2;
import unnamed.ViewUtils;

public class PaymentSheet extends LayoutDirectionFrameLayout implements CollapsibleSection.Host, AutofillCallbacks {
    public static final int DEFAULT_STATE = 0;
    /**
     * The sheet starts in PROMPT; FULL fills the parent's height, and PROCESSING swaps the
     * sections for the spinner.
     */
    private static final int PROMPT = 1;
    private static final int FULL = 2;
    private static final int PROCESSING = 3;

    /**
     * Handed to CvcDialog so it can reach this sheet's sections.
     */
    public final CvcDialogListener dialogListener = new CvcDialogListener();

    public PaymentData dataSource;
    public AutofillCallbacks delegate;
    public boolean fullScreen;
    /**
     * Its requestShipping flag decides whether an address and a summary option are needed before
     * Confirm is enabled.
     */
    public PaymentOptions sheetCallback;
    public PaymentSheetCallback callback;

    /**
     * A card's network must be in this list; while it is null, no card passes updateConfirmButton.
     */
    public List<String> allowedCardNetworks;
    public int orientation;
    public int state = PROMPT;
    /**
     * Ended on an orientation change and cancelled by animateOut.
     */
    public ValueAnimator animator;

    public LinearLayout sectionContainer;
    public View mainContainer;
    /**
     * Hidden by CvcDialog while it shows and restored when it is dismissed.
     */
    public View contentView = this;
    public TextView errorView;
    public Button negativeButton;
    public View spinner;
    public Button positiveButton;
    public View bottomBar;

    public int bottomBarHeight;
    public int translationOffset;
    public int cornerRadius;
    /**
     * Becomes true on the first switch to FULL, the only switch that runs the deferred layout
     * step.
     */
    public boolean animatedIn;

    public PaymentOptions requiredFields;
    public PaymentSheetHeader header;

    /**
     * The section last passed to expandSection; while it is loading, isLoading blocks input.
     */
    public CollapsibleSection currentSection;

    public SummarySection summarySection;
    public ContactDetailsSection contactDetailsSection;
    public CreditCardSection cardSection;
    public AddressSection addressSection;
    public TermsSection termsSection;

    public PaymentSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSuggestionsClosed() {
        // Ignored while a section waits for its pick to load; a PROMPT sheet grows to FULL before
        // the delegate is told.
        if (isLoading()) { return; }

        if (state == PROMPT) {
            setState(FULL);
        }
        delegate.onSuggestionsClosed();
    }

    @Override
    public final void onTextChanged(String guid) {
        delegate.onTextChanged(guid);
    }

    @Override
    public final void onCreditCardSelected(CreditCard card) {
        delegate.onCreditCardSelected(card);
    }

    @Override
    public final void onCancelled() {
        // Unlike the similar handlers, this also returns once onAutofillCleared has dropped the
        // delegate.
        if (isLoading() || delegate == null) { return; }

        if (state == PROMPT) {
            setState(FULL);
        }
        delegate.onCancelled();
    }

    /** The card section's add button: the owner (the PaymentRequestFragment) opens the card editor. */
    public final void onAddCreditCard() {
        ((PaymentFormListener) delegate).onAddCreditCard();
    }

    /** The address section's add button: the owner opens the add-address editor. */
    public final void onAddAddress() {
        ((PaymentFormListener) delegate).onAddAddress();
    }

    @Override
    public final void onAddressSaved(Address address) {
        delegate.onAddressSaved(address);
    }

    @Override
    public final void onAddressEdited(Address address) {
        delegate.onAddressEdited(address);
    }

    /**
     * True only while the current section is in LOADING, the state a section enters when a new
     * option is picked in it.
     */
    public final boolean isLoading() {
        return currentSection != null
                && currentSection.state == CollapsibleSection.State.LOADING;
    }

    /**
     * Keeps only one section open: a different current section is collapsed first. Only a
     * collapsed section is acted on; one that is already expanded or loading just becomes current.
     */
    public final void expandSection(CollapsibleSection section) {
        if (currentSection != null && currentSection != section) {
            currentSection.setState(CollapsibleSection.State.COLLAPSED);
        }
        currentSection = section;

        if (section.state != CollapsibleSection.State.COLLAPSED) { return; }
        new ChildOffsetTracker(sectionContainer, section,
                new TaskRunner4(this, 16));

        if (section.state != CollapsibleSection.State.LOADING) {
            section.setState(CollapsibleSection.State.EXPANDED);
        }
    }

    public final void addSection(CollapsibleSection section) {
        section.bindViews();
        // Inserting at index 1 places each new section above those added before it and below the
        // container's first child. bind's order (contact, card, summary, address, terms) therefore
        // shows terms first and contact last.
        sectionContainer.addView(section, 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * fraction 0 is the collapsed sheet and 1 the full one; the top radius shrinks linearly as the
     * dimming grows. E.g. cornerRadius 16 and fraction 0.25 give radius 12, while fraction 0.98
     * gives 0.32, which snaps to 0.
     */
    public final void updateCornerRadius(float fraction) {
        if (fullScreen) { return; }

        final GradientDrawable bg = (GradientDrawable) DrawableUtils.unwrapGradient(getBackground());
        if (bg == null) { return; }

        float radius = (1 - fraction) * cornerRadius;
        // Radii of half a pixel or less snap to zero; the negated test also zeroes NaN.
        if (!(radius > 0.5f)) { radius = 0; }

        // Sheet narrower than its parent: keep the full corner radius and no dimming
        if (((View) getParent()).getWidth() > getWidth()) {
            radius = cornerRadius;
            final PaymentSheetCallback listener = callback;
            if (listener != null) {
                // The callback must be a CompositeListener whose target is a
                // PaymentRequestFragment and whose payload is a StatusBarDrawingFrameLayout.
                final PaymentRequestFragment f = ((PaymentRequestFragment) ((CompositeListener) listener).target);
                final StatusBarDrawingFrameLayout v = (StatusBarDrawingFrameLayout) ((CompositeListener) listener).payload;
                f.dimAmount = 0;
                final int surfaceColor = ThemeAttributes2.resolveColor(v.getContext(),
                        R.attr.surfaceColor4dp, R.color.surface04_light);
                // The status-bar colour is recomputed from the new dimAmount and the theme's
                // surface colour.
                int color = CommonUtils.blendColor(f.dimAmount, 0, surfaceColor);
                v.setStatusBarColor(color);
            }
        } else {
            final PaymentSheetCallback listener = callback;
            if (listener != null) {
                final PaymentRequestFragment f = ((PaymentRequestFragment) ((CompositeListener) listener).target);
                final StatusBarDrawingFrameLayout v = (StatusBarDrawingFrameLayout) ((CompositeListener) listener).payload;
                f.dimAmount = fraction;
                final int surfaceColor = ThemeAttributes2.resolveColor(
                        v.getContext(),
                        R.attr.surfaceColor4dp, R.color.surface04_light);
                int color = CommonUtils.blendColor(f.dimAmount, 0, surfaceColor);
                v.setStatusBarColor(color);
            }
        }

        // mutate keeps the change from reaching other users of the same drawable state; only the
        // first four values, the top-left and top-right corners, are rounded.
        bg.mutate();
        bg.setCornerRadii(new float[] {
                radius, radius, radius, radius,
                0, 0, 0, 0
        });
    }

    public final void setState(int state) {
        // A repeated call with the current state does nothing, so the FULL step is not rerun.
        if (this.state == state) { return; }
        this.state = state;

        // In PROMPT the negative button reads Edit; in any other state it reads Cancel.
        negativeButton.setText(this.state == PROMPT
                ? R.string.edit_button
                : R.string.cancel_button);

        sectionContainer.setVisibility(this.state == PROCESSING ? GONE : VISIBLE);
        spinner.setVisibility(this.state == PROCESSING ? VISIBLE : GONE);
        bottomBar.setVisibility(this.state == PROCESSING ? GONE : VISIBLE);

        // Bottom padding leaves room for the bottom bar, except while processing, when the bar is
        // hidden.
        ViewUtils.setPadding(mainContainer, 0, 0, 0, this.state == PROCESSING ? 0 : bottomBarHeight);

        if (this.state == FULL) {
            // The first switch to FULL is handed to ViewUtils.runOnLayout; later switches set full
            // height and fraction 1 directly.
            if (!animatedIn) {
                animatedIn = true;
                ViewUtils.runOnLayout(this, new ListenerRunnable(this, 13));
            } else {
                getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                updateCornerRadius(1);
            }
        } else {
            // Every state except FULL wraps its content and uses fraction 0.
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            updateCornerRadius(0);
        }

        if (this.state == PROCESSING) {
            // An earlier error stays hidden while a payment is processing.
            errorView.setVisibility(GONE);
        }
    }

    public final void animateOut() {
        // Running animations are stopped first so they do not override the 225 ms slide-out; the
        // delegate is then released.
        clearAnimation();
        if (animator != null) {
            animator.cancel();
        }

        animate().translationY(translationOffset).setDuration(225).start();
        onAutofillCleared();
    }

    @Override
    public final void onAutofillCleared() {
        // Tells the delegate once and drops it, so later calls do nothing.
        if (delegate != null) {
            delegate.onAutofillCleared();
            delegate = null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only an orientation change recomputes the width; the animator is ended so it reaches its
        // final values before the resize.
        if (newConfig.orientation != orientation) {
            if (animator != null) {
                animator.end();
            }

            orientation = newConfig.orientation;
            updateWidth();
        }
    }

    public final void updateWidth() {
        if (fullScreen) {
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            final int width = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
            // A resource width of zero or less makes the sheet span the parent.
            getLayoutParams().width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;

            // Once laid out at the new width, the corners follow the width against the parent.
            ViewUtils.runOnLayout(this, () -> updateCornerRadius(state == FULL ? 1 : 0));
        }
    }

    /**
     * Each failed check disables Confirm and returns; Confirm is enabled only when every check
     * passes.
     */
    public final void updateConfirmButton() {
        final Button confirm = positiveButton;
        if (isLoading()) {
            confirm.setEnabled(false);
            return;
        }
        // With shipping requested, the selected address must validate with result 1 and a summary
        // option other than "invalid_selection" must be selected.
        if (sheetCallback.requestShipping) {
            final Address address = addressSection.findAddress(addressSection.selection.selectedValue);
            if (address == null || AddressUtils.validateAddress(dataSource.autofillManager, address) != 1) {
                confirm.setEnabled(false);
                return;
            }
            String summary = summarySection.selection.selectedValue;
            if (summary == null || summary.equals("invalid_selection")) {
                confirm.setEnabled(false);
                return;
            }
        }
        final CreditCard card = cardSection
                .findCard(cardSection.selection.selectedValue);
        final List<String> networks = allowedCardNetworks;
        boolean valid = false;
        // A card passes only if it has not expired, has a non-empty label and a non-blank name,
        // and its network is allowed; a year or month that does not parse fails it.
        if (card != null && networks != null) {
            try {
                final int year = Integer.parseInt(card.getYear());
                final int month = Integer.parseInt(card.getMonth());
                final Calendar calendar = Calendar.getInstance();
                final int yearNow = calendar.get(Calendar.YEAR);
                final int monthNow = calendar.get(Calendar.MONTH) + 1; // January is 0
                // A card expiring this month still passes: the year is equal and month >=
                // monthNow. E.g. a card with month 5 of the current year fails once monthNow is 6.
                valid = year > yearNow
                        || year == yearNow && month >= monthNow;
            } catch (NumberFormatException e) {
                valid = false;
            }
            valid = valid && !TextUtils.isEmpty(card.label)
                    && TextUtils.getTrimmedLength(card.getName()) > 0
                    && networks.contains(card.network);
        }

        // When any contact field is requested, a contact-details entry must also be selected.
        if (!valid || requiredFields.hasAnyOption()
                && contactDetailsSection.findAddress(contactDetailsSection.selection.selectedValue)
                == null) {
            confirm.setEnabled(false);
        } else {
            confirm.setEnabled(true);
        }
    }

    @Override
    public final void onDismissed() {
        if (isLoading()) { return; }

        if (state == PROMPT) {
            setState(FULL);
        }
        delegate.onDismissed();
    }

    @Override
    public final void onAddressDeleted(Address address) {
        delegate.onAddressDeleted(address);
    }

    @Override
    public final void onFormSubmitted(Address summary, String cardNpi,
                                CreditCard card, String cvc, Address address) {
        // Switches to the spinner before forwarding, so the sheet shows processing while the
        // delegate works.
        setState(PROCESSING);
        delegate.onFormSubmitted(summary, cardNpi, card, cvc, address);
    }

    @Override
    public final void onCreditCardEdited(CreditCard card) {
        delegate.onCreditCardEdited(card);
    }

    @Override
    public final void onAddressSelected(Address address) {
        delegate.onAddressSelected(address);
    }

    /**
     * Must run once, after inflation and before the sheet is used, because it fills every field
     * the other methods read. It stores dataSource before the sections take it, and finds
     * sectionContainer before addSection uses it.
     */
    public final void bind(WebContents document,
            PaymentRequestData data,
            PaymentOptions callback,
            List<String> allowedNetworks,
            AutofillCallbacks delegate,
            PaymentData dataProvider,
            PaymentSheetCallback window,
            PaymentOptions requiredFields) {
        this.sheetCallback = callback;
        this.allowedCardNetworks = allowedNetworks;
        this.delegate = delegate;
        this.dataSource = dataProvider;
        this.callback = window;
        this.requiredFields = requiredFields;
        orientation = getResources().getConfiguration().orientation;
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius);

        sectionContainer = findViewById(R.id.section_container);
        mainContainer = findViewById(R.id.main_container);
        errorView = findViewById(R.id.payment_error);
        negativeButton = findViewById(R.id.negative_button);
        spinner = findViewById(R.id.spinner);
        positiveButton = findViewById(R.id.positive_button);
        bottomBar = findViewById(R.id.bottom_bar);

        final String title = getContext().getString(R.string.app_name_title);
        ((TextView) findViewById(R.id.information_storage_message))
                .setText(getContext()
                        .getString(R.string.payments_cards_and_addresses_message, title));
        ((TextView) spinner.findViewById(R.id.spinner_message))
                .setText(R.string.payments_processing_message);

        bottomBarHeight = getResources()
                .getDimensionPixelSize(R.dimen.payments_sheet_bottom_bar_height);
        translationOffset = getResources()
                .getDimensionPixelSize(R.dimen.payments_sheet_translation);

        // Each section gets this sheet as host; contact details, cards and addresses share the
        // same dataSource.
        termsSection = new TermsSection(getContext(), this, data);
        cardSection = new CreditCardSection(getContext(), this,
                this.dataSource, allowedNetworks);
        addressSection = new AddressSection(getContext(), this,
                this.dataSource, callback);
        summarySection = new SummarySection(getContext(), this, callback);
        contactDetailsSection = new ContactDetailsSection(getContext(), this,
                this.dataSource, requiredFields);
        addSection(contactDetailsSection);
        addSection(cardSection);
        addSection(summarySection);
        addSection(addressSection);
        addSection(termsSection);

        positiveButton.setOnClickListener(new ActionClickListener4(this, 7));
        findViewById(R.id.negative_button)
                .setOnClickListener(new ClickDispatcher2(this, 4));

        header = findViewById(R.id.header);
        final String pageTitle = document.getTitle();
        final String origin = document.Z().d().f();
        final String scheme = Uri.parse(origin).getScheme();
        ((TextView) header.findViewById(R.id.page_title)).setText(pageTitle);
        ((TextView) header.findViewById(R.id.origin)).setText(origin);
        // The padlock shows only for an https origin; Objects.equals also handles a URI with no
        // scheme.
        header.findViewById(R.id.padlock)
                .setVisibility(!Objects.equals(scheme, "https") ? GONE : VISIBLE);
        loadFavicon(document);
        // The header's close button acts as cancel.
        header.closeListener = this::onCancelled;

        // Width is set before the layout request so the sections measure at their final width.
        updateWidth();
        sectionContainer.requestLayout();
        // A full-screen sheet skips the post-layout step: the sheet slides up by
        // translationOffset over 225 ms, the reverse of animateOut.
        if (!fullScreen) {
            ViewUtils.runOnLayout(this, new DelegatingCallback3(this, 10));
        }
    }

    private void loadFavicon(WebContents tab) {
        // The favicon size is 24 dp converted to pixels.
        final int size = DisplayUtils.dpToPx(24.0f, getResources());
        final String url = tab.Z().f();
        final Context c = getContext();
        final CallbackAdapter5 onLoaded = new CallbackAdapter5(this, 4);
        // Skipped when the native side reports this page as excluded
        if (!N.M4P_efwZ(tab)) {
            new SpeedDialDataFetcher(
                    tab, url, false, c, size,
                    null, onLoaded
            );
        }
    }

    public final class CvcDialogListener implements CvcDialog.CvcDialogCallback {

        /**
         * Gives CvcDialog the enclosing sheet.
         */
        public final PaymentSheet sheet = PaymentSheet.this;

    }

    public interface PaymentSheetCallback {
    }

}
