/*
 * Card editor pre-filled from an existing CreditCard: the initial month, year and billing-address
 * GUID come from the card, and the name and number fields are set once the view exists. Saving
 * builds a replacement card with the same GUID and either applies it with the CVV at once or
 * queues it until the autofill manager's init tasks are ready, then notifies the address callback.
 * The remove-card menu item reports removal and dismisses. Authentication is tied in through the
 * controller's lifecycle observer.
 */
package com.opera.android.settings;

import J.N;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;

import unnamed.AddressCallback;
import unnamed.BrowserEventSink;
import unnamed.CardEditorFragment;
import unnamed.ProfileProvider;
import unnamed.RunnableTask2;
import unnamed.DeferredQueue;
import unnamed.ViewUtils;

public final class EditCardSettingsFragment extends CardEditorFragment implements AuthSettingsController.AuthAwareFragment {

    public static final int DEFAULT_VALUE = 0;
    public final AutofillAuthSettingsController authSettingsController;
    public final CreditCard card;

    public interface EditCardListener {
        void onEditCard(EditCardSettingsFragment fragment);
    }

    public EditCardSettingsFragment(BrowserEventSink eventSink,
            AutofillAuthSettingsController authSettingsController, AutofillManager autofillManager,
            ProfileProvider dataSource, CreditCard card) {
        super(eventSink, autofillManager, dataSource, com.browser.operb.R.string.autofill_edit_card,
                com.browser.operb.R.menu.autofill_edit_card_settings_menu);
        this.authSettingsController = authSettingsController;
        this.card = card;
    }

    @NonNull
    @Override
    public final String getAuthTag() {
        return "AuthCardsSettings";
    }

    @Override
    public final void onAuthCompleted() {
        getFragmentController().navigateTo("AuthCardsSettings");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(authSettingsController.fragmentCallback);
    }

    @Override
    public final String getInitialGuid() {
        return this.card.getBillingAddressId();
    }

    @Override
    public final int getInitialMonth() {
        // An empty month string maps to 0; otherwise it is parsed, so "07" gives 7, and a
        // non-numeric month throws NumberFormatException.
        return this.card.getMonth().isEmpty() ? 0 : Integer.parseInt(this.card.getMonth());
    }

    @Override
    public final String getInitialYear() {
        // An empty year becomes null rather than an empty string.
        return this.card.getYear().isEmpty() ? null : this.card.getYear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setTextKeepingState(this.views.nameLayout, this.card.getName());
        ViewUtils.setTextKeepingState(this.views.numberLayout,
                this.autofillManager.getCardGuidString(this.card));
    }

    @Override
    public final void onSave(String name, String cvv, String month, String year, String guid) {
        // Reuses the original card's GUID so the save replaces that card; the last argument is the
        // billing-address GUID passed in.
        CreditCard modifiedCard = new CreditCard(this.card.getGuid(), name, "", month, year, "", 0, guid);
        DeferredQueue taskQueue = this.autofillManager.initTasks;
        // When the queue is not ready, the update is wrapped as a kind-8 task so it runs once
        // initialisation completes.
        if (taskQueue.ready) {
            N.MFIUe29u(modifiedCard, cvv);
        } else {
            taskQueue.enqueue(new RunnableTask2(modifiedCard, 8, cvv));
        }
        AddressCallback itemListener = this.addressCallback;
        if (itemListener != null) {
            itemListener.onUpdated(this.card.getGuid());
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any other item returns false so it can be handled elsewhere.
        if (item.getItemId() != com.browser.operb.R.id.remove_card) {
            return false;
        }
        AddressCallback itemListener = this.addressCallback;
        if (itemListener != null) {
            itemListener.onRemoved(this.card.getGuid());
        }
        dismiss();
        return true;
    }
}
