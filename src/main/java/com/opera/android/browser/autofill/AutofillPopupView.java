/*
 * Shows native autofill suggestions as an anchored popup menu and confirms their deletion. Native
 * code drives each update in three steps. startUpdate sets the bounds and opens a pending list,
 * continueUpdate appends one suggestion per call, and finishUpdate publishes the list and type and
 * refreshes the popup. nativePtr links the view to its native peer; once onNativeDestroyed zeroes
 * it, native calls are skipped and open UI is torn down.
 */
package com.opera.android.browser.autofill;

import J.N;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.menu.CustomMenuItemView;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.ArrayList;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AnchoredPopupMenu;
import unnamed.DialogDismissListener;
import unnamed.MultiTaskListener;
import unnamed.NotificationBuilder2;
import unnamed.DialogQueues;
import unnamed.TabMenuSource;

public class AutofillPopupView extends AnchoredPopupMenu
{
	{
		this.suggestionType = 0;
		this.pendingType = 0;
		this.items = new ArrayList<>();
	}

	/**
	 * Zero after onNativeDestroyed; onDismiss and canDeleteItem check it before calling native
	 * code.
	 */
	public long nativePtr;

	public ArrayList<Suggestion2> items;

	/**
	 * The kind of suggestion list. buildMenu and showDeleteDialog pick labels and messages by it,
	 * for example 3 selects the credit-card strings.
	 */
	public int suggestionType;

	/**
	 * Filled between startUpdate and finishUpdate and null otherwise, so continueUpdate needs
	 * startUpdate to have run first.
	 */
	public ArrayList<Suggestion2> pendingItems;
	public int pendingType;

	/**
	 * The last delete confirmation, kept so onNativeDestroyed can cancel it.
	 */
	public AlertDialogRequest dialog;

	public AutofillPopupView(long nativePtr, ChromiumContent chromiumContent)
	{
		super(chromiumContent);
		this.nativePtr = nativePtr;
	}

	@CalledByNative
	public static AutofillPopupView create(long nativePtr, ChromiumContent chromiumContent)
	{
		// Returns null to native code until the primary frame is done.
		return !chromiumContent.primaryFrameDone ? null : (new AutofillPopupView(nativePtr, chromiumContent));
	}

	public static void addDivider(int itemId, TabMenuSource.Menu menu)
	{
		MenuItemImpl item = menu.add(0, itemId, 0, "");
		item.setActionView(R.layout.divider_horizontal);
		item.setEnabled(false);
	}

	@CalledByNative
	public final void continueUpdate(String subtitle, String title, int iconId, int type, boolean z)
	{
		View view = this.content.viewGroup;
		// With no content view the icon is 0, which buildMenu treats as no icon.
		Suggestion2 suggestion = new Suggestion2(subtitle, title, type, view != null ? NotificationBuilder2.loadIcon(view.getContext(), iconId) : 0);
		this.pendingItems.add(suggestion);
	}

	@Override
	@CalledByNative
	public void finishUpdate()
	{
		this.suggestionType = this.pendingType;
		// Type and items are replaced before super.finishUpdate, so the refresh reads the new
		// list.
		this.items = this.pendingItems;
		this.pendingItems = null;
		super.finishUpdate();
	}

	@CalledByNative
	public final void onNativeDestroyed()
	{
		this.nativePtr = 0L;
		if(this.popupHelper != null)
		{
			ContextMenuPopupHelper helper = this.popupHelper;
			// The field is cleared before dismissing, so anything running during the dismissal
			// sees no helper.
			this.popupHelper = null;
			helper.dismissIfShowing();
		}
		if(this.overlay != null)
		{
			((ViewGroup) overlay.getParent()).removeView(this.overlay);
			this.overlay = null;
		}
		if(this.dialog != null)
		{
			this.dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
		}
	}

	@Override
	@CalledByNative
	public void show()
	{
		super.show();
	}

	@CalledByNative
	public void startUpdate(int type, int left, int top, int right, int bottom)
	{
		this.setBounds(left, top, right, bottom);
		this.pendingType = type;
		this.pendingItems = new ArrayList<>();
	}

	@Override
	public final void onDismiss()
	{
		long ptr = this.nativePtr;
		if(ptr != 0L)
		{
			N.MO_yHnir(ptr);
		}
	}

	@Override
	public final boolean canDeleteItem(int i)
	{
		if(nativePtr == 0)
		{
			return false;
		}
		return N.MzF9Ta1m(nativePtr, i);
	}

	@Override
	public final void buildMenu(ContextThemeWrapper contextThemeWrapper, TabMenuSource.Menu menu)
	{
		String label;
		// Dividers take ids after the suggestion ids
		int dividerId = this.items.size();
		// itemId follows the loop index, so a suggestion's menu id is its position in items, which
		// showDeleteDialog uses to find it again. With three items, a type -5 entry at index 2
		// gets id 2 and its divider gets id 4.
		int itemId = -1;
		for(Suggestion2 suggestion2: this.items)
		{
			itemId++;
			label = suggestion2.title;
			boolean actionLayout;
			switch(suggestion2.type)
			{
				case -13:
				{
					addDivider(++dividerId, menu);
					label = contextThemeWrapper.getString(R.string.autofill_manage_passwords);
					actionLayout = false;
					break;
				}
				case -5:
				{
					addDivider(++dividerId, menu);
					// The label depends on the list kind: addresses for 2, credit cards for 3,
					// settings otherwise.
					switch(this.suggestionType)
					{
						case 2:
						{
							label = contextThemeWrapper.getString(R.string.autofill_manage_addresses);
							break;
						}
						case 3:
						{
							label = contextThemeWrapper.getString(R.string.autofill_manage_credit_cards);
							break;
						}
						case 4:
						{
							label = contextThemeWrapper.getString(R.string.autofill_settings_popup);
							break;
						}
						case 0:
						default:
						{
							label = contextThemeWrapper.getString(R.string.autofill_settings_popup);
							break;
						}
					}
					actionLayout = false;
					break;
				}
				case -3:
				{
					// -3 becomes only a divider that reuses its own index as id, and gets no
					// regular item.
					addDivider(itemId, menu);
					continue;
				}
				case -1:
				{
					// -1 gets the message layout and skips the subtitle and icon handling.
					actionLayout = true;
					break;
				}
				default:
				{
					actionLayout = false;
					break;
				}
			}
			MenuItemImpl item = menu.add(0, itemId, 0, label);
			if(actionLayout)
			{
				item.setActionView(R.layout.autofill_popup_menu_message_item);
				continue;
			}

			String subtitle = suggestion2.subtitle;
			// Subtitle and icon are applied only through the subtitle layout, so an item with an
			// empty subtitle shows no icon either.
			if(!subtitle.isEmpty())
			{
				item.setActionView(R.layout.autofill_popup_menu_subtitle_item);

				CustomMenuItemView customMenuItemView = (CustomMenuItemView) item.getActionView();
				TextView subtitleView = (TextView) item.getActionView().findViewById(R.id.custom_menu_item_subtitle);
				if(subtitleView != null)
				{
					subtitleView.setText(subtitle);
				}
				if(suggestion2.iconRes != 0)
				{
					item.setIcon(suggestion2.iconRes);
					if(customMenuItemView.tinted)
					{
						customMenuItemView.tinted = false;
						customMenuItemView.refreshIcon();
					}
				}
			}
		}
	}

	@Override
	public final boolean showDeleteDialog(int itemId)
	{
		Suggestion2 suggestion2 = this.items.get(itemId);
		// Negative types get no dialog; zero and positive types do.
		if(suggestion2.type != 0 && suggestion2.type <= 0)
		{
			return false;
		}
		Context context = this.content.getView().getContext();
		AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
		// For credit cards a non-empty subtitle titles the dialog; otherwise the suggestion title
		// does.
		builder.title = ((suggestionType != 3 || suggestion2.subtitle.isEmpty()) ? suggestion2.title : suggestion2.subtitle);
		builder.titleRes = 0;
		String deleteConfirmationMessage;
		switch(this.suggestionType)
		{
			case 0:
			{
				int stringMessageId = R.string.autofill_delete_autocomplete_suggestion;
				deleteConfirmationMessage = context.getString(stringMessageId, context.getString(R.string.app_name_title));
				break;
			}
			case 2:
			{
				int stringMessageId = R.string.autofill_delete_address_suggestion;
				deleteConfirmationMessage = context.getString(stringMessageId, context.getString(R.string.app_name_title));
				break;
			}
			case 3:
			{
				int stringMessageId = R.string.autofill_delete_credit_card_suggestion;
				deleteConfirmationMessage = context.getString(stringMessageId, context.getString(R.string.app_name_title));
				break;
			}
			default:
			case 1:
			case 4:
			case 5:
			{
				deleteConfirmationMessage = "";
				break;
			}
		}
		builder.message = deleteConfirmationMessage;
		builder.messageRes = 0;
		builder.setPositiveButton(R.string.ok_button, new MultiTaskListener(this, itemId));
		int cancelStringRes = R.string.cancel_button;
		builder.setNegativeButton(cancelStringRes, null);
		builder.dismissListener = new DialogDismissListener(this, 6);
		this.dialog = new AlertDialogRequest(builder);
		// The dialog is queued for the context rather than shown directly. Returning true reports
		// that a confirmation was started.
		DialogQueues.get(context).enqueue(this.dialog);
		return true;
	}

	public static final class Suggestion2
	{
		public final String subtitle;

		public final String title;

		public final int iconRes;

		public final int type;

		/**
		 * name becomes subtitle and value becomes title, matching continueUpdate's argument order.
		 */
		public Suggestion2(String name, String value, int type, int iconRes)
		{
			this.type = type;
			this.subtitle = name;
			this.title = value;
			this.iconRes = iconRes;
		}
	}
}
