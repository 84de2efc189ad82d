/*
 * Lists the saved credit cards a payment request can use, and keeps them current through the
 * payment data's card observers while the view is attached. Each new card list is filtered for
 * expiry and for accepted networks. The cards are then wrapped in option items, each carrying a
 * formatted modifier total when one applies, and passed to setOptions. Picking a card collapses
 * the section and hands the card to the sheet; editing and adding a card also go through the
 * sheet.
 */
package com.opera.android.browser.payments.ui;

import J.N;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.autofill.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CardRecord;
import unnamed.CreditCardItem;
import unnamed.NativeLocale;
import unnamed.NetworkInfo;
import unnamed.OptionItem2;
import unnamed.PaymentData;

public final class CreditCardSection extends AddOptionSection {
    /**
     * Accepted card networks; an empty list accepts every network, and cards outside a non-empty
     * list are skipped.
     */
    public final List<String> networks;
    public List<CreditCard> cards = new ArrayList<>();
    public final PaymentData paymentManager;
    public final PaymentData.CardsListener listener = new PaymentData.CardsListener() {
        @Override
        public final void onCardsChanged(List<CreditCard> cards) {
            updateCards(cards);
        }
    };

    @Override
    public final void onSelected(String guid) {
        setState(State.COLLAPSED);
        // findCard returns null when no card has this guid, and the sheet then receives that null.
        CreditCard card = findCard(guid);
        ((PaymentSheet) sheet).onCreditCardSelected(card);
    }

    @Override
    public final int getTitleRes() {
        return R.string.payment_request_payment_method_section_name;
    }

    @Override
    public final int getButtonLabel() {
        return R.string.payments_add_card;
    }

    @Override
    public final void onAddRequested() {
        ((PaymentSheet) sheet).onAddCreditCard();
    }

    @Override
    public final void onEdit(String str) {
        final CreditCard findCard = findCard(str);
        if (findCard == null) {
            return;
        }
        ((PaymentSheet) sheet).onCreditCardEdited(findCard);
    }

    /**
     * Linear search by guid over the list last given to updateCards; returns null when nothing
     * matches.
     */
    public final CreditCard findCard(String guid) {
        for (CreditCard card : cards) {
            if (card.getGuid().equals(guid)) {
                return card;
            }
        }
        return null;
    }

    public final void updateCards(List<CreditCard> cards) {
        // Only when the previous list was empty is the first complete card selected automatically,
        // so later refreshes do not replace the current choice.
        boolean pendingSelection = this.cards.isEmpty();
        this.cards = cards;
        ArrayList<OptionItem2> options = new ArrayList<>();
        for (CreditCard card : this.cards) {
            boolean expired;
            try {
                int year = Integer.parseInt(card.getYear());
                int month = Integer.parseInt(card.getMonth());
                Calendar calendar = Calendar.getInstance();
                int thisYear = calendar.get(Calendar.YEAR);
                // Calendar months count from 0, so 1 is added to compare against the card's
                // 1-to-12 month. With the current month 5 of year Y, a card ending in month 4 of Y
                // is expired and one ending in month 5 is not.
                int thisMonth = calendar.get(Calendar.MONTH) + 1;
                expired = year < thisYear || (year == thisYear && month < thisMonth);
            } catch (NumberFormatException e) {
                // A year or month that does not parse as a number counts as expired, so the card
                // is left out.
                expired = true;
            }
            if (expired || (!this.networks.isEmpty() && !this.networks.contains(card.network))) continue;
            String channelName = null;
            CardRecord channelDetail = null;
            PaymentData.Index channelFinder = paymentManager.cardIndex;
            if (channelFinder != null) {
                String network2 = card.network;
                if (channelFinder.networks.contains(network2)) {
                    channelDetail = paymentManager.cardIndex.record;
                }
            }
            // The modifier's total is formatted (by its currency's formatter) only when cardIndex
            // covers this card's network; otherwise the item gets null.
            if (channelDetail != null) {
                NetworkInfo info = channelDetail.details.networkInfo;
                PaymentData paymentData = this.paymentManager;
                NativeLocale locator = paymentData.networkResolver.resolve(info);
                channelName = N.MgDia2D2(locator.nativePointer, locator, channelDetail.details.networkInfo.identifier);
            }

            CreditCardItem option = new CreditCardItem(this.getContext(), card, channelName);
            options.add(option);
            // Only a complete item can be auto-selected; incomplete cards are still listed.
            if (pendingSelection && option.isComplete()) {
                this.selectOption(option.getId());
                pendingSelection = false;
            }
        }
        this.setOptions(options);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering first and then loading the current list means the section starts filled and
        // then follows each change until it is detached.
        paymentManager.cardObservers.addObserver(this.listener);
        this.updateCards(paymentManager.creditCards);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        paymentManager.cardObservers.removeObserver(this.listener);
    }

    public CreditCardSection(Context context, PaymentSheet sheet, PaymentData paymentManager, List networks) {
        super(context, sheet);
        this.paymentManager = paymentManager;
        this.networks = networks;
    }
}
