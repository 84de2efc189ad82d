/*
 * Implements one Callback whose behaviour is picked by kind: cases 0 to 9 each have their own
 * branch, and any other kind opens the security settings screen. first and second are context
 * captured at construction, and obj is the delivered result; their runtime types must match what
 * the chosen branch casts them to, or a ClassCastException is thrown. Every branch ends the call
 * with return, so no case falls into the next.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class DispatchCallback implements Callback {
    /**
     * Selects the branch in onResult2 and decides how first, second and the result are cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult2(Object obj) {
        switch (this.kind) {
            case 0:
                ContinueOnBookingManager continueOnBookingManager = (ContinueOnBookingManager) this.first;
                Runnable runnable = (Runnable) this.second;
                continueOnBookingManager.offers = (List) obj;
                // Availability is read before the runnable runs so its effect on it can be
                // compared afterwards.
                boolean wasAvailable = continueOnBookingManager.available;
                runnable.run();
                // Listeners hear onOfferShown only if the offer was available before and still is:
                // true then true notifies, while false then true or true then false do not.
                if (continueOnBookingManager.available == wasAvailable && wasAvailable) {
                    Iterator<ContinueOnBookingManager.Listener> it = continueOnBookingManager.listeners.iterator();
                    while (true) {
                        org.chromium.base.b.a observerIterator = (org.chromium.base.b.a) it;
                        if (observerIterator.hasNext()) {
                            ((ContinueOnBookingManager.Listener) observerIterator.next()).onOfferShown();
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 1:
                ThemeProvider.ThemeSetter themeSetter = (ThemeProvider.ThemeSetter) this.first;
                String fallbackTheme = (String) this.second;
                Outcome.Holder outcome = (Outcome.Holder) obj;
                // A cancelled setter ignores the result; otherwise status ordinal 0 applies the
                // success value, ordinal 1 applies the fallback theme, and any other ordinal
                // changes nothing.
                if (!themeSetter.cancelled) {
                    int ordinal = outcome.status.ordinal();
                    Object payload = outcome.payload;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            themeSetter.apply(fallbackTheme);
                            return;
                        }
                        return;
                    }
                    themeSetter.apply(((Outcome.Success) payload).value);
                    return;
                }
                return;
            case 2:
                PrefsProvider2 prefsProvider = (PrefsProvider2) this.first;
                TaskExecutor taskExecutor = (TaskExecutor) this.second;
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                LazyValue lazyStore = prefsProvider.preferences;
                // Throws NullPointerException before anything is posted if the provider has no
                // lazy store.
                Objects.requireNonNull(lazyStore);
                // The preferences result is not read here. Its arrival only triggers posting the
                // lazy store's work to the main thread.
                taskExecutor.postOnBackground(new DispatchTask3(lazyStore, 24)).buildAndRun(null);
                return;
            case 3:
                PermissionMenuClickListener permissionMenuClickListener = (PermissionMenuClickListener) this.first;
                Permission permission = (Permission) this.second;
                Boolean accepted = (Boolean) obj;
                // getClass() here only throws NullPointerException for a null listener; a null
                // Boolean would throw when unboxed on the next check.
                permissionMenuClickListener.getClass();
                if (accepted.booleanValue()) {
                    permissionMenuClickListener.applyState(permission);
                    return;
                }
                return;
            // The delivered String goes to fetchShakes together with the captured callback and the
            // flag true.
            case 4:
                ((UserApiClient) this.first).fetchShakes((Callback) this.second, (String) obj, true);
                return;
            case 5:
                AuthTokenManager authTokenManager = (AuthTokenManager) this.first;
                Callback callback = (Callback) this.second;
                TokenRequest request = (TokenRequest) obj;
                authTokenManager.getClass();
                // The token request runs later, and its outcome reaches the captured callback
                // through TokenResultCallback.
                request.enqueue(new TokenResultCallback(authTokenManager, callback));
                return;
            case 6:
                EndpointCache endpointCache = (EndpointCache) this.first;
                List endpoints = (List) this.second;
                List loaded = (List) obj;
                endpointCache.getClass();
                // The set is built once from the endpoints list before the loop, so two loaded
                // entries sharing a new id are both appended.
                Set knownIds = com.google.common.collect.Sets.newHashSet(MiscUtils.map(endpoints, new FieldSelector(0)));
                for (CachedEndpoint cachedEndpoint : (List<CachedEndpoint>) loaded) {
                    if (!knownIds.contains(cachedEndpoint.id)) {
                        // Loaded endpoints with unknown ids are appended to the captured list in
                        // place, copied with the fifth value reset to 0.0 and every other field
                        // kept.
                        endpoints.add(new CachedEndpoint(cachedEndpoint.id, cachedEndpoint.address, cachedEndpoint.port, cachedEndpoint.protocol, 0.0d, cachedEndpoint.region, cachedEndpoint.country, cachedEndpoint.city, cachedEndpoint.flags));
                    }
                }
                AbstractLoader abstractLoader = endpointCache.loader;
                abstractLoader.getClass();
                // After merging, the loader is handed the whole list, and then the live data is
                // dispatched.
                abstractLoader.execute(new DispatchRunnable7(abstractLoader, 10, endpoints));
                ValueLiveData<List<CachedEndpoint>> valueLiveData = endpointCache.endpoints;
                Objects.requireNonNull(valueLiveData);
                endpointCache.dispatch(new CallbackDispatcher(valueLiveData, 25));
                return;
            // Only the error's message is passed on; its code is dropped.
            case 7:
                ((Callback) this.second).onResult(((CodedError) obj).getMessage());
                return;
            case 8:
                TouchDevices touchDevices = (TouchDevices) this.first;
                Callback callback2 = (Callback) this.second;
                CodedError codedError = (CodedError) obj;
                // joinCall is cleared first, so a failed join no longer counts as in progress.
                touchDevices.joinCall = null;
                if (callback2 != null) {
                    callback2.onResult(TouchDevices.ResultCode.FAILED);
                }
                // Only code 401 triggers a resync; any other code just reports FAILED.
                if (codedError.getCode() == 401) {
                    touchDevices.resync();
                    return;
                }
                return;
            case 9:
                AutofillLoader autofillLoader = (AutofillLoader) this.first;
                String fileName = (String) this.second;
                AutofillLoader.LoadResult loadResult = (AutofillLoader.LoadResult) obj;
                autofillLoader.getClass();
                // The file list is copied so the loaded result is not changed; ArrayList.remove
                // drops the first match only, and save runs only when a match was found.
                ArrayList files = new ArrayList(loadResult.files);
                if (files.remove(fileName)) {
                    autofillLoader.save(files);
                    return;
                }
                return;
            default:
                IncognitoPrivacyDelegate.PrivacyItemViewHolder privacyItemViewHolder = (IncognitoPrivacyDelegate.PrivacyItemViewHolder) this.first;
                Context context = (Context) this.second;
                View view = (View) obj;
                // Any kind other than 0 to 9 lands here; the clicked view is not read, and only
                // the captured context is used to show SecuritySettingsFragment.
                int i = IncognitoPrivacyDelegate.PrivacyItemViewHolder.TYPE_INDEX;
                privacyItemViewHolder.getClass();
                FragmentRequest.forClass(SecuritySettingsFragment.class).showOn(context);
                return;
        }
    }
}
