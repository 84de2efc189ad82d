/*
 * Asks the user, for native code, whether a request to a host may go on, and sends the answer back
 * through N.M89iwLkI with the same request id. Without an activity or tab for the WebContents, it
 * answers false at once. Otherwise it queues a ResourceThrottleDialog for the tab. The dialog
 * answers true on Continue, and false on Cancel or when dismissed as cancelled. It then sets its
 * request id to 0, so each request is answered only once.
 */
package com.opera.android.freedom;

import J.N;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.browser.Tab;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

public class FreedomResourceThrottle
{
	@CalledByNative
	public static void requestDialog(
		long requestId,
		WebContents contents,
		String hostName
	)
	{
		BrowserActivity2 activity = BrowserActivity2.fromWebContents(contents);
		// With nowhere to show the dialog, the request is refused right away, so the native side
		// is not left waiting.
		if (activity == null)
		{
			N.M89iwLkI(requestId, false);
			return;
		}
		else
		{
			Tab tab = activity.getTabForContents(contents);
			if (tab == null)
			{
				N.M89iwLkI(requestId, false);
			}
			else
			{
				// Returns at once; the answer arrives later from one of the dialog's button or
				// dismiss callbacks.
				activity.uiController.tooltipQueue.enqueueDialog(tab, new ResourceThrottleDialog(requestId, hostName));
				return;
			}
		}
	}
	
	public static final class ResourceThrottleDialog extends DialogDefinition
	{
		/**
		 * Not final, because it is set to 0 after the answer is sent; 0 means no answer is still
		 * owed.
		 */
		public long requestId;
		public final String hostName;
		
		public ResourceThrottleDialog(long requestId, String hostName)
		{
			super(false);
			this.requestId = requestId;
			this.hostName = hostName;
		}
		
		@Override
		public void onCreateDialog(AlertDialog.Builder builder)
		{
			Context context = builder.getContext();
			
			String appName = context.getString(R.string.app_name_title);
			builder.setTitle(R.string.vpn_ftp_bypass_confirmation_title);
			boolean positive = true;
			// The host name fills the first placeholder and the app name the second.
			String message
				= context.getString(
				 R.string.vpn_ftp_bypass_confirmation_message,
				 this.hostName,
				 appName
			 );
			builder.setMessage(message);
			builder.setCancelable(positive);
		}
		
		@Override
		public String getPositiveButtonText(Context context)
		{
			return context.getString(R.string.continue_button);
		}
		
		@Override
		public String getNegativeButtonText(Context context)
		{
			return context.getString(R.string.cancel_button);
		}
		
		@Override
		public void onPositiveButtonClicked(AlertDialog dialog)
		{
			if (this.requestId != 0L)
			{
				N.M89iwLkI(this.requestId, true);
				this.requestId = 0L;
			}
		}
		
		@Override
		public void onNegativeButtonClicked(AlertDialog dialog)
		{
			if (this.requestId != 0L)
			{
				N.M89iwLkI(this.requestId, false);
				this.requestId = 0L;
			}
		}
		
		@Override
		public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason)
		{
			// Other dismiss reasons send nothing here; only a cancelled dialog that was not yet
			// answered replies false.
			if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED && this.requestId != 0L)
			{
				N.M89iwLkI(this.requestId, false);
				this.requestId = 0L;
			}
		}
	}
}
