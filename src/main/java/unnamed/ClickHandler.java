/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an action number, and onClick switches on that number. Each case casts the target to
 * the type it expects and calls into it. The pair is fixed at construction, so the caller must
 * pass a target whose type matches the action, or the cast throws ClassCastException. Any action
 * number without its own case, including values outside 0 to 27, falls to the default branch,
 * which treats the target as a PendingIntent. Every branch returns right after its work, so no
 * case falls through.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LoggingProperties;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.live_score.LiveScoreController;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.media.MediaPlayerActivity;
import com.opera.android.media.PlayerContainerView;
import com.opera.android.settings.BasePasswordsSettingsFragment;

import org.json.JSONException;
import kotlin.reflect.KProperty;

/**
 * The universal ClickHandler class to listen on clicks for some particular use case.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
	/**
	 * Selects the branch in onClick: 0 to 27 have their own cases, and every other value reaches
	 * the default branch.
	 */
	public final int action;
	/**
	 * The object the chosen branch casts and acts on; its runtime type must match what that branch
	 * casts to.
	 */
	public final Object target;

	/**
	 * The argument order is target first, then action number.
	 */
	public ClickHandler(Object obj, int i) {
		action = i;
		target = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				AdDebugData data = (AdDebugData) target;
				Context context = view.getContext();
				String json;
				try {
					// Pretty-prints with an indent of 4 spaces. A JSONException is rethrown
					// unchecked, so the share never starts when serialization fails.
					json = data.json.toString(4);
				} catch (JSONException e) {
					throw new IllegalArgumentException(e);
				}
				// Turns each escaped \/ back into /, so links in the shared text read as plain
				// URLs.
				String text = json.replace("\\/", "/");
				// Shares the text through the standard send action, typed application/json with a
				// fixed subject, started from the clicked view's context.
				Intent intent = new Intent("android.intent.action.SEND");
				intent.putExtra("android.intent.extra.SUBJECT", "Ad debug JSON data");
				intent.putExtra("android.intent.extra.TEXT", text);
				intent.setType("application/json");
				context.startActivity(intent);
				return;
			}
			case 1: {
				// The cards settings' add-card row (the list header).
				CardsSettingsFragment fragment = (CardsSettingsFragment) target;
				KProperty<Object>[] properties = CardsSettingsFragment.PROPERTIES;
				fragment.getViewModel().store.openAddCard();
				return;
			}
			case 2: {
				com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menu =
						(com.opera.android.browser.chromium.contextmenu.ContextMenuSheet) target;
				// Builds the same request as case 26 but passes true as the first boolean argument
				// of openLinkInTab.
				menu.openLinkInTab(BrowserNavigator.createRequest(menu.params.linkUrl, DeepLinkRouter.Link, false), true, false);
				return;
			}
			case 3: {
				Producer producer = (Producer) target;
				int count = ClickCounter.Holder.count;
				producer.invoke();
				return;
			}
			case 4:
				((SaveSheet) target).save();
				return;
			case 5: {
				// The live score header's options menu (view more, hide) for the model's controller.
				LiveScoreViewModel model = (LiveScoreViewModel) target;
				// The model's controller is cast to LiveScoreController, so the model must hold
				// that type here.
				new LiveScoreMenuCallbacks((LiveScoreController) model.controller).show(view);
				return;
			}
			case 6: {
				FlowNavigation.open(view.getContext());
				return;
			}
			case 7: {
				com.opera.android.history.HistoryGroupViewHolder holder = (com.opera.android.history.HistoryGroupViewHolder) target;
				// A holder with no bound item ignores the click. Otherwise the group toggles
				// first, and the refresh that follows shows the new state.
				if (holder.item != null) {
					holder.adapter.toggleGroup();
					holder.refresh();
				}
				return;
			}
			case 8: {
				com.opera.android.media.MediaPlayerFragment fragment = (com.opera.android.media.MediaPlayerFragment) target;
				fragment.showInline = false;
				Context context = fragment.getContext();
				PlayerContainerView container = fragment.viewBinding.playerContainer;
				// Opens MediaPlayerActivity in a new task and passes the container's screen bounds
				// as the sourceBounds extra.
				Intent intent = new Intent("android.intent.action.VIEW", null, context, MediaPlayerActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("sourceBounds", container.getScreenBounds());
				// The scale-up animation starts at the container's top-left corner (0, 0) and
				// spans its full width and height.
				context.startActivity(intent,
						ActivityOptions.makeScaleUpAnimation(container, 0, 0, container.getWidth(), container.getHeight()).toBundle());
				com.opera.android.media.PlaybackController controller = fragment.mediaService.controller;
				com.opera.android.media.FullscreenTransition transition = new com.opera.android.media.FullscreenTransition(fragment, controller);
				// Adds a FullscreenTransition tied to this fragment and controller to the
				// controller's observers, so it receives the controller's later events.
				controller.observers.add(transition);
				return;
			}
			case 9: {
				BaseDialogFragment dialog = (BaseDialogFragment) target;
				dialog.closeDialog();
				return;
			}
			case 10: {
				com.opera.android.nightmode.NightModeSettingsFragment fragment = (com.opera.android.nightmode.NightModeSettingsFragment) target;
				int mode = fragment.settingsManager.getNightModeState();
				String title = fragment.optionsBinding.scheduleButton.getCaptionText();
				int ordinal = EnumOrdinals.ordinal(mode);
				// Maps the night mode ordinal to a dialog option: 2 stays 2, 3 stays 3, and any
				// other value, such as 0 or 1, becomes 1.
				int option = ordinal != 2 ? ordinal != 3 ? 1 : 3 : 2;
				Bundle bundle = new Bundle();
				// The dialog receives the option passed through EnumOrdinals.ordinal, and the
				// schedule button's caption as its title.
				bundle.putInt("option", EnumOrdinals.ordinal(option));
				bundle.putString("title", title);
				NightModeOptionsDialog dialog = new NightModeOptionsDialog();
				dialog.setArguments(bundle);
				com.opera.android.ui.UiDialogFragment.DialogRequestAdapter request = new com.opera.android.ui.UiDialogFragment.DialogRequestAdapter(dialog);
				// The dialog is handed to the fragment's uiDialogs queue, wrapped in a request
				// adapter, instead of being shown here.
				fragment.uiDialogs.enqueue(request);
				return;
			}
			case 11: {
				// The dialog queue is fetched as a system service by a custom name from the view's
				// context, so that context must provide it. The message dialog shows the entry's
				// title and message.
				InfoEntry entry = (InfoEntry) target;
				((com.opera.android.ui.DialogQueue) view.getContext()
						.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(new MessageDialogRequest(entry.title, entry.message));
				return;
			}
			case 12: {
				ReadingListEditDialog dialog = (ReadingListEditDialog) target;
				dialog.submit();
				return;
			}
			case 13: {
				AddressEditorFragment fragment = (AddressEditorFragment) target;
				fragment.save();
				return;
			}
			case 14: {
				BasePasswordsSettingsFragment.PasswordsAdapter adapter = (BasePasswordsSettingsFragment.PasswordsAdapter) target;
				// Only the two sync-paused buttons act; a click from any other view id does
				// nothing.
				if (view.getId() == R.id.sync_is_paused_not_now_button) {
					// The static dismissal flag is set before the adapter's promotion item is
					// updated with false.
					Checks.syncPromptDismissed = true;
					adapter.updatePromotionItem(false);
				} else if (view.getId() == R.id.sync_is_paused_sign_in_button) {
					// Starts sign-in from the default source, with ActionCallback7 built from the
					// adapter and kind 26 as the completion callback.
					SignInLauncher.launch(view.getContext(), SignInSource.getDefault(), new ActionCallback7(adapter, 26));
				}
				return;
			}
			case 15:
				((com.opera.android.settings.LanguageSettingsFragment) target).picker.open();
				return;
			case 16: {
				DataSavingsFragment fragment = (DataSavingsFragment) target;
				// Compression on writes 0 and off writes 1. The toggle and summary refresh after
				// the write.
				int enabled = fragment.settingsManager.getCompression() ? 0 : 1;
				fragment.settingsManager.setIntSetting(enabled, "compression");
				fragment.updateCompressionState();
				return;
			}
			case 17: {
				SelectionSheetFragment fragment = (SelectionSheetFragment) target;
				KProperty<Object>[] properties = SelectionSheetFragment.delegatedProperties;
				SelectionSheetViewModel viewModel = fragment.getViewModel();
				// Passes an empty array of indices to the selection.
				int[] selected = new int[0];
				viewModel.selection.select(selected);
				return;
			}
			case 18: {
				ConfirmSheetFragment fragment = (ConfirmSheetFragment) target;
				KProperty<Object>[] properties = ConfirmSheetFragment.delegatedProperties;
				ConfirmSheetViewModel viewModel = fragment.getViewModel();
				// The confirm callback runs before the sheet is dismissed.
				viewModel.callback.onConfirm();
				viewModel.dismisser.dismiss();
				return;
			}
			case 19: {
				// The personal data settings' addresses row.
				PersonalDataSettingsFragment fragment = (PersonalDataSettingsFragment) target;
				KProperty<Object>[] properties = PersonalDataSettingsFragment.$$delegatedProperties;
				PersonalDataViewModel viewModel = fragment.getViewModel();
				int[] selected = new int[0];
				// The choices are updated with an empty index array.
				viewModel.choices.update(selected);
				return;
			}
			case 20: {
				// The security settings' clear browsing data row.
				SecuritySettingsFragment fragment = (SecuritySettingsFragment) target;
				KProperty<Object>[] properties = SecuritySettingsFragment.delegatedProperties;
				fragment.getViewModel().getHost().openClearData();
				return;
			}
			case 21:
				// The customize row's listener opens the search settings (DeferredTaskRunner kind 29).
				new DeferredTaskRunner(((SuggestionListAdapter.CustomizeViewHolder) target).callback, 29).run();
				return;
			case 22: {
				Fragment fragment = (FlowBaseFragment) target;
				// getFragmentManager returns null when the fragment is not attached, and in that
				// case the click is ignored.
				FragmentManager manager = fragment.getFragmentManager();
				if (manager != null) {
					FlowBaseFragment.dismissFlowFragments(manager);
				}
				return;
			}
			case 23: {
				TranslationSheetView sheet = (TranslationSheetView) target;
				// The click is reported first. The language menu opens on the translate-from button,
				// or translation starts at once.
				sheet.tracker.track(TranslationEvent.TRANSLATE_CLICKED);
				TranslateController controller = sheet.translateController;
				// State 2 of the page language tracker: no language detected while translation is on,
				// so the user picks the source language first.
				if (controller.autoDetect.state == 2) {
					BottomIndicatorButton button = sheet.binding.translateFrom;
					TranslationMenuPresenter menu = sheet.menuPresenter;
					// The chosen language goes to controller.translateFrom. The menu opens with
					// showAllLanguages off, anchored on the translate-from button.
					menu.callback = controller::translateFrom;
					menu.showAllLanguages = false;
					menu.show(button);
				} else {
					controller.translate();
				}
				return;
			}
			case 24: {
				com.opera.android.ui.ViewRequestQueue queue = (com.opera.android.ui.ViewRequestQueue) target;
				com.opera.android.vpn.VpnController vpnManager = OperaApplication.from(view.getContext()).getVpnManager();
				// The state callback is added before VPN is turned on, so it is already registered
				// when setVpnEnabled(true) runs.
				vpnManager.addObserver(new com.opera.android.vpn.VpnStateCallback(vpnManager, queue));
				vpnManager.setVpnEnabled(true);
				return;
			}
			// Forwards the clicked view to the wallpaper listener's onViewDetached.
			case 25:
				((com.opera.android.wallpaper.WallpaperAdapter.Listener) target).onViewDetached(view);
				return;
			case 26: {
				// The context menu's "open in new tab": a normal tab, not the smart-link one.
				com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menu =
						(com.opera.android.browser.chromium.contextmenu.ContextMenuSheet) target;
				menu.openLinkInTab(BrowserNavigator.createRequest(menu.params.linkUrl, DeepLinkRouter.Link, false), false, false);
				return;
			}
			case 27: {
				// The context menu's "copy link text".
				com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menu =
						(com.opera.android.browser.chromium.contextmenu.ContextMenuSheet) target;
				// Copies the link text from the menu params, not the link URL.
				CommonUtils.copyToClipboard(view.getContext(), menu.params.linkText);
				return;
			}
			// Reached by any action without its own case; the target must be a PendingIntent.
			default: {
				PendingIntent pendingIntent = (PendingIntent) target;
				try {
					// A canceled PendingIntent makes send throw CanceledException. It is caught
					// here, and the click ends without a retry.
					pendingIntent.send();
				} catch (PendingIntent.CanceledException e) {
					LoggingProperties.DisableLogging();
				}
				return;
			}
		}
	}
}
