/*
 * Lets native code offer to save a payment card. create builds a request for the page's activity
 * and save-profile listener. showDialog either answers native code at once, when the card-save
 * prompt setting is off or the card is already known, or passes the card to the listener with a
 * SaveCardCallback bound to this request.
 */
package com.opera.android.browser.autofill;

import J.N;

import android.content.Context;

import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.utilities.MainThread;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AutofillSaveProfileListener;
import unnamed.CardDetails;
import unnamed.Dispatcher2;
import unnamed.Items;
import unnamed.SaveCardCallback;

public class SaveCardDialogRequest
{
	public final long nativeCallbackId;

	public final Items items;

	public final Context context;

	public final AutofillSaveProfileListener saveProfileListener;

	public final SaveCardCallback dialogListener;


	public SaveCardDialogRequest(long callbackId, BrowserActivity2 activity, Dispatcher2 dispatcher2, AutofillSaveProfileListener listener)
	{
		Context applicationContext = activity.getApplicationContext();
		this.context = applicationContext;
		// Items is built on the application context, with the main-thread dispatcher and the
		// application's crypto provider.
		this.items = Items.create(applicationContext, dispatcher2, OperaApplication.fromContext(applicationContext).getCryptoProvider());
		this.saveProfileListener = listener;
		this.nativeCallbackId = callbackId;
		this.dialogListener = new SaveCardCallback(this);
	}

	@CalledByNative
	public static SaveCardDialogRequest create(long callbackId, ChromiumContent chromiumContent)
	{
		SaveCardDialogRequest dialogRequest;
		BrowserActivity2 activity = chromiumContent.getActivity();
		Dispatcher2 dispatcher2 = MainThread.removeCallbacks;
		AutofillSaveProfileListener listener = chromiumContent.pageInfo;
		// A page without a save-profile listener cannot show the prompt, so creation fails with
		// IllegalStateException.
		if(listener == null)
		{
			throw new IllegalStateException("Error");
		}
		dialogRequest = new SaveCardDialogRequest(callbackId, activity, dispatcher2, listener);
		return dialogRequest;
	}

	@CalledByNative
	public final void showDialog(String cardHolderName, String cardNumber, String cardCvc, final int cardExpirationYear, String cardExpirationMonth, String cardGuid)
	{
		// A false automatic_card_save_ask preference skips the prompt and replies straight to
		// native code with the callback id.
		if(!OperaApplication.fromContext(this.context).getSettingsManager().getBooleanPref("automatic_card_save_ask"))
		{
			N.MltfAxC5(this.nativeCallbackId);
		}
		else if(this.items.isDuplicate(cardExpirationMonth, cardGuid))
		{
			// Native code gets the same immediate reply when Items reports a duplicate for the
			// expiration month and guid arguments.
			N.MltfAxC5(this.nativeCallbackId);
		}
		else
		{
			CardDetails card = new CardDetails(cardHolderName, cardNumber, cardCvc, cardExpirationYear, cardExpirationMonth, cardGuid);
			saveProfileListener.onAddressRequest(this.dialogListener, card);
		}
	}
}
