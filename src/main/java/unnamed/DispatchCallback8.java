/*
 * Routes one Callback result to one of many unrelated receivers, chosen by the kind number fixed
 * at construction. Each case casts the stored target and the delivered object to the types that
 * case expects, then updates the target's fields or forwards the value. A kind, target or result
 * of the wrong type throws ClassCastException. Kinds 0 to 26 have their own cases, and every other
 * kind falls to the default, which settles an on-chain address request. Several cases guard
 * against repeated or late delivery by checking or setting done, started or nullable fields before
 * acting.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.account.auth.TwoFactorAuthenticationActivity;
import com.opera.android.bar.ToolbarController;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.feed.SyncHintCard;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.suggested_sites.SuggestedSitesRefresher;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.PairingChannel;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.SyncMessageHandler;
import com.opera.android.touch.TouchDevices;
import com.opera.android.wallet.ens.ContractCaller;
import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class DispatchCallback8 implements Callback {
	/**
	 * Selects the switch case in onResult2. It is final, so one instance always dispatches the
	 * same way.
	 */
	public final int kind;
	/**
	 * The receiver. Its runtime type must match what the case for kind expects, or the cast in
	 * onResult2 throws.
	 */
	public final Object target;

	/**
	 * The target comes first and the kind second, which is the reverse of the field order.
	 */
	public DispatchCallback8(Object target, int id) {
		this.kind = id;
		this.target = target;
	}

	/** Hands the price change review's outcome to this callback (PriceChangeDialogHelper, kind 14). */
	public final void deliver(ReviewOutcome.Result result) {
		// This goes through the same switch, so with any kind other than 14 the result is cast to
		// that kind's type instead.
		onResult2(result);
	}

	@Override
	public final void onResult2(Object obj) {
		switch (this.kind) {
			case 0:
				TwoFactorAuthenticationActivity twoFactorAuthenticationActivity = (TwoFactorAuthenticationActivity) this.target;
				SyncManager.Outcome outcome = (SyncManager.Outcome) obj;
				// Only a SUCCESS outcome on an activity that is not destroyed reloads the auth
				// URL. Other outcomes, a destroyed activity and a null URL all do nothing.
				if (!twoFactorAuthenticationActivity.isDestroyed() && outcome == SyncManager.Outcome.SUCCESS) {
					Uri uri = twoFactorAuthenticationActivity.getAuthUrl();
					if (uri != null) {
						twoFactorAuthenticationActivity.loadUri(uri, false);
						return;
					}
					return;
				}
				return;
			case 1:
				DeviceInfoPresenter presenter = (DeviceInfoPresenter) this.target;
				// The new info is stored before update(), so the refresh reads it.
				presenter.deviceInfo = (DeviceInfo) obj;
				presenter.update();
				return;
			case 2:
				AutofillBaseAdapter autofillBaseAdapter = (AutofillBaseAdapter) this.target;
				// The list is replaced before refresh(), so the adapter redraws from the new
				// items.
				autofillBaseAdapter.items = (List) obj;
				autofillBaseAdapter.refresh();
				return;
			case 3:
				ToolbarController toolbarController = (ToolbarController) this.target;
				ToolbarController.BarPosition barPosition = (ToolbarController.BarPosition) obj;
				ListenerList<ToolbarController.BarListener> listeners = toolbarController.listeners;
				// The new bar position goes to each listener registered on the controller.
				for (ToolbarController.BarListener listener : listeners) {
					listener.onPositionChanged(barPosition);
				}
				return;
			case 4:
				ContinueOnBookingManager.startListening((ContinueOnBookingManager) this.target, (Boolean) obj);
				return;
			case 5:
				FavoritesUsageTracker favoritesUsageTracker = (FavoritesUsageTracker) this.target;
				// The Void result carries nothing. Its arrival alone triggers the reset.
				Void ignored = (Void) obj;
				// Both the top list and the stored usage are cleared before saving, so the saved
				// state holds no usage at all.
				favoritesUsageTracker.topIds.clear();
				favoritesUsageTracker.usageById.clear();
				favoritesUsageTracker.saveUsage();
				return;
			case 6:
				SyncHintCard syncHintCard = (SyncHintCard) this.target;
				SharedPreferences sharedPreferences = (SharedPreferences) obj;
				// While sync is active, the passphrase dismiss time and count are removed, so
				// earlier dismissals stop counting.
				if (com.opera.android.sync.SyncStateManager.isSyncActive()) {
					sharedPreferences.edit().remove("passphrase.dismiss.time").remove("passphrase.dismiss.count").apply();
				}
				// The first-show time is written only when the key is absent, so later deliveries
				// keep the original timestamp.
				if (!sharedPreferences.contains("password.first.show")) {
					ConstantNames.putCurrentTime(sharedPreferences.edit(), "password.first.show");
					return;
				}
				return;
			case 7:
				((TextInputEditText) this.target).setText((String) obj);
				return;
			case 8:
				SettingsSyncManager settingsSyncManager = (SettingsSyncManager) this.target;
				SettingsSyncManager.Snapshot snapshot = new SettingsSyncManager.Snapshot((SettingsSyncManager.SyncSnapshot) obj);
				// Params exist only when all seven checks pass: an account, a non-empty user id,
				// logged in, verified, a state with ordinal 2, opted in and allowed. If any one
				// fails, the result is null, which disables sync below.
				SyncParams.UserParams userParams = (snapshot.account == null || TextUtils.isEmpty(snapshot.userId)
						|| !snapshot.loggedIn
						|| !snapshot.verified
						|| snapshot.state.ordinal() != 2
						|| !snapshot.optedIn
						|| !snapshot.allowed) ? null
								: new SyncParams.UserParams(snapshot.account.region.country,
										snapshot.account.region.language, snapshot.userId);
				// Objects.equals counts two nulls as equal, so repeated disabled snapshots change
				// nothing.
				if (!Objects.equals(settingsSyncManager.userParams, userParams)) {
					// The field is written while holding SettingsSyncManager.LOCK.
					synchronized (SettingsSyncManager.LOCK) {
						settingsSyncManager.userParams = userParams;
					}
					boolean enabled = userParams != null;
					// The enabled state is set only when it flips, so an unchanged value is not
					// written again.
					if (enabled != settingsSyncManager.enabledState.getValue().booleanValue()) {
						settingsSyncManager.enabledState.setValue(enabled);
					}
					if (enabled) {
						// Only persist and notify when the stored parameters differ.
						SyncParams.UserParams storedParams = null;
						// Stored params are rebuilt only when all three keys are present. If any
						// key is missing, storedParams stays null, which never equals the non-null
						// userParams, so the new values are written.
						String country = settingsSyncManager.preferences.get().getString("prefs_params_country", null);
						if (country != null) {
							String language = settingsSyncManager.preferences.get().getString("prefs_params_language", null);
							if (language != null) {
								String userId = settingsSyncManager.preferences.get().getString("prefs_params_user_id", null);
								if (userId != null) {
									storedParams = new SyncParams.UserParams(country, language, userId);
								}
							}
						}
						if (!userParams.equals(storedParams)) {
							settingsSyncManager.preferences.get().edit().putString("prefs_params_country", userParams.country)
									.putString("prefs_params_language", userParams.language)
									.putString("prefs_params_user_id", userParams.userId).apply();
							// onParamsChanged runs after apply(). The preferences' in-memory
							// values are already updated by then, so they can be read back at
							// once.
							settingsSyncManager.onParamsChanged.run();
						}
					}
				}
				return;
			case 9:
				((RpcObserverHub) this.target).connect();
				return;
			case 10:
				TokenUploader tokenUploader = (TokenUploader) this.target;
				String token = (String) obj;
				// An upload starts at most once per uploader, and only for a non-empty token.
				// started is set before the task is created.
				if (!(tokenUploader.started || TextUtils.isEmpty(token))) {
					tokenUploader.started = true;
					tokenUploader.new UploadTask(tokenUploader.config, token);
					return;
				}
				return;
			case 11:
				OverlayPermissionDialog overlayPermissionDialog = (OverlayPermissionDialog) this.target;
				boolean granted = ((Boolean) obj).booleanValue();
				NightModeSettingsFragment nightModeSettingsFragment = overlayPermissionDialog.nightModeManager;
				// The pending check is cleared whether or not permission was granted. Only a grant
				// writes 1 to night_mode_overlay_keyboard.
				nightModeSettingsFragment.pendingOverlayCheck = false;
				if (granted) {
					nightModeSettingsFragment.settingsManager.setIntSetting(1, "night_mode_overlay_keyboard");
					return;
				}
				return;
			case 12:
				OperationObserver.Listener listener = (OperationObserver.Listener) this.target;
				OperationResult.Result operationResult = (OperationResult.Result) obj;
				// Ordinal 0 passes the value to onSuccess as a Success, and ordinal 1 passes it to
				// onFailure as a Failure. Any other kind returns without calling the listener.
				switch (operationResult.kind.ordinal()) {
					case 0:
						listener.onSuccess((OperationResult.Success) operationResult.value);
						return;
					case 1:
						listener.onFailure((OperationResult.Failure) operationResult.value);
						return;
					default:
						return;
				}
			case 13:
				VpnRenewalTimer vpnRenewalTimer = (VpnRenewalTimer) this.target;
				// Only a false result schedules a retry. A true result does nothing here.
				if (!((Boolean) obj).booleanValue()) {
					// Retry with exponential backoff, capped at one day.
					VpnRenewalTimer.RenewalScheduler scheduler = vpnRenewalTimer.renewalScheduler;
					// The first failure waits backoff.next(5) + 1 seconds. Later failures double
					// the delay. For example, 3000 ms doubles to 49,152,000 ms on the 15th
					// failure. The 16th would be 98,304,000 ms, so it is capped at 86,400,000 ms.
					if (scheduler.lastAttempt == 0) {
						scheduler.lastAttempt = TimeUnit.SECONDS.toMillis(scheduler.backoff.next(5L) + 1);
					} else {
						scheduler.lastAttempt = Math.min(TimeUnit.HOURS.toMillis(24), scheduler.lastAttempt * 2);
					}
					// The next run is an absolute time: the clock's now plus the delay. For
					// example, now = 1,000,000 ms with a 6,000 ms delay gives 1,006,000 ms.
					scheduler.nextRunTime = ((CompositeHandler) scheduler.clock).now() + scheduler.lastAttempt;
					scheduler.reschedule();
				}
				return;
			case 14:
				PriceChangeDialogHelper.PriceChangeDialog priceChangeDialog = (PriceChangeDialogHelper.PriceChangeDialog) this.target;
				ReviewOutcome.Result priceChangeResult = (ReviewOutcome.Result) obj;
				// Ordinal 0 reports SUCCESS and ordinal 1 reports FAILURE, each with the dialog's
				// requestTag. Any other kind reports nothing.
				switch (priceChangeResult.kind.ordinal()) {
					case 0:
						priceChangeDialog.resultListener.onDialogResult(ResultCode.SUCCESS, priceChangeDialog.requestTag);
						return;
					case 1:
						priceChangeDialog.resultListener.onDialogResult(ResultCode.FAILURE, priceChangeDialog.requestTag);
						return;
					default:
						return;
				}
			case 15:
				UserApiClient userApiClient = (UserApiClient) this.target;
				Token profile = (Token) obj;
				// The fetch handle is cleared and the token stored before notifyWaiters, so
				// waiters see the new token and no fetch in flight.
				userApiClient.pendingFetch = null;
				userApiClient.token = profile;
				userApiClient.notifyWaiters();
				return;
			case 16:
				AuthTokenManager authTokenManager = (AuthTokenManager) this.target;
				String authToken = (String) obj;
				// The list is taken and the field nulled before the loop, so a callback that runs
				// during the loop finds the field empty. A null list means no one was waiting.
				authTokenManager.refreshTokenCache = null;
				List<Callback<String>> waiting = authTokenManager.pendingCallbacks;
				if (waiting != null) {
					authTokenManager.pendingCallbacks = null;
					for (Callback waitingCallback : waiting) {
						waitingCallback.onResult(authToken);
					}
					return;
				}
				return;
			case 17:
				ListSection.Binder suggestionAdapter = (ListSection.Binder) this.target;
				// The items are replaced before notifyChanged, so the section rebinds from the new
				// list.
				suggestionAdapter.items = (List) obj;
				suggestionAdapter.notifyChanged();
				return;
			case 18:
				SuggestedSitesRefresher suggestedSitesRefresher = (SuggestedSitesRefresher) this.target;
				FavoriteFolder favoriteFolder = (FavoriteFolder) obj;
				// The folder is not used. Any delivery runs the refresh task.
				suggestedSitesRefresher.refreshTask.run();
				return;
			case 19:
				// The button's ripple takes the new colors (MaterialButton keeps them only while
				// it uses its own background).
				((MaterialButton) this.target).setRippleColor((ColorStateList) obj);
				return;
			case 20:
				// The end icon is tinted again with the new list.
				((TextInputLayout) this.target).setEndIconTintList((ColorStateList) obj);
				return;
			case 21:
				PairingChannel.SignInTask signInTask = (PairingChannel.SignInTask) this.target;
				JsonObjectWrapper response = (JsonObjectWrapper) obj;
				TouchDevices.CancelableCallback cancelableCallback = signInTask.pending;
				// A response that arrives after the pending callback is gone is ignored.
				if (cancelableCallback.callback != null) {
					try {
						// Only a 2fa_error reply is handled. The first one sets done and opens the
						// two-factor screen with the reply's url. A later one goes once to the
						// stored response callback, which is nulled first. Any other reply, or a
						// repeat with no stored callback, completes with "Unexpected 2fa error",
						// and a JSONException while reading completes with "Bad json".
						if ("2fa_error".equals(response.getString("error"))) {
							if (!signInTask.done) {
								signInTask.done = true;
								TwoFactorAuthenticationActivity.start(response.getString("url"), signInTask);
								return;
							}
							Callback<JsonObjectWrapper> pending = signInTask.response;
							if (pending != null) {
								signInTask.response = null;
								pending.onResult(response);
								return;
							}
						}
						cancelableCallback.complete("Unexpected 2fa error");
						return;
					} catch (JSONException unused) {
						cancelableCallback.complete("Bad json");
						return;
					}
				}
				return;
			case 22:
				HostPairingSession hostPairingSession = (HostPairingSession) this.target;
				// The call is cleared before the failure is reported, so it is not cancelled again.
				hostPairingSession.pendingCall = null;
				hostPairingSession.fail(2, (String) obj);
				return;
			case 23:
				// The sync handler and the delivered Long both go to clearAndFail.
				SyncMessageHandler.clearAndFail((SyncMessageHandler) this.target, (Long) obj);
				return;
			case 24:
				SignInManager.AuthTask authTask = (SignInManager.TokenSignIn) this.target;
				CookieStore credentialResult = (CookieStore) obj;
				// A null store completes the task with FALSE. Otherwise the store is committed,
				// and the commit's result goes to an IndexedDispatchCallback of kind 4 for this
				// task.
				if (credentialResult == null) {
					authTask.complete(Boolean.FALSE);
					return;
				} else {
					credentialResult.commit(new IndexedDispatchCallback(authTask, 4));
					return;
				}
			case 25:
				TouchDevices touchDevices = (TouchDevices) this.target;
				CodedError fetchError = (CodedError) obj;
				// joinCall is cleared first, whether or not a join is waiting.
				touchDevices.joinCall = null;
				// The fetch error is ignored. The current join's timer is cancelled, and its
				// callback receives null.
				TouchDevices.DeviceRequest deviceRequest = touchDevices.currentJoin;
				Callback<String> resultCallback = deviceRequest != null ? deviceRequest.callback : null;
				if (deviceRequest != null) {
					deviceRequest.timer.cancel();
					touchDevices.currentJoin = null;
				}
				if (resultCallback != null) {
					resultCallback.onResult(null);
					return;
				}
				return;
			case 26:
				CodedError ignoredError = (CodedError) obj;
				// Kind 26 only casts the error and drops it. A result that is not a CodedError
				// still throws.
				return;
			default:
				// Every kind outside 0 to 26 lands here, so a target of the wrong type fails on
				// this cast.
				OnChainResolver.AddressRequest addressRequest = (OnChainResolver.AddressRequest) this.target;
				// The registry's error callback (OnChainResolver.resolveNode): RpcResolver hands it a
				// CallError, null when no reply came or the call could not be encoded.
				ContractCaller.CallError callError = (ContractCaller.CallError) obj;
				// done is set before the callback runs, so each request reports once. A null
				// error reports ERROR. An error reply reports UNRESOLVED.
				if (!addressRequest.done) {
					Resolver.ResolveResult status;
					if (callError == null) {
						status = Resolver.ERROR;
						addressRequest.done = true;
						addressRequest.result.onResult(status);
						return;
					}
					status = Resolver.UNRESOLVED;
					addressRequest.done = true;
					addressRequest.result.onResult(status);
					return;
				}
				return;
		}
	}
}
