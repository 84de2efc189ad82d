/*
 * Starts a login through the melritra SDK's FacebookActivity and sends its activity results back
 * by request code. start() sets up the singleton FacebookLoginManager and registers a per-handler
 * result callback, plus a shared static default callback if none is there yet. It then builds a
 * LoginClient.Request with a fresh nonce and a PKCE verifier and challenge, logs a start event and
 * launches the activity for result. onActivityResult() checks this handler's callbacks first and
 * the static ones second, so the callback registered in start() wins over the default for the same
 * code.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melritra.AccessToken;
import com.melritra.FacebookActivity;
import com.melritra.login.LoginClient;
import com.melritra.login.CodeChallengeMethod;
import com.melritra.login.DefaultAudience;
import com.melritra.login.LoginBehavior;
import com.melritra.login.LoginTargetApp;
import com.opera.android.OperaApplication;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ranges.CharRange;

public final class FacebookLoginHandler extends AuthHandler {
    /**
     * Holds this handler's callbacks keyed by request code; start() puts the login callback here
     * and onActivityResult() reads it first.
     */
    public final FacebookCallbackRegistry callbackManager = new FacebookCallbackRegistry();

    public FacebookLoginHandler(AuthRequestHelper host) {
        super(host);
    }

    @Override
    public final boolean isAvailable() {
        // Available only while the favorites store of the host activity's application reports not
        // active.
        return !OperaApplication.fromActivity(this.host.activity).getFavoritesStore().isActive();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The static map is shared by all registries and guarded by the Companion lock; it is only
        // consulted when this registry has nothing for the code.
        FacebookCallbackRegistry.ResultCallback callback = this.callbackManager.callbacks.get(requestCode);
        if (callback == null) {
            synchronized (FacebookCallbackRegistry.Companion) {
                callback = FacebookCallbackRegistry.staticCallbacks.get(requestCode);
            }
        }
        // A request code with no callback in either map is ignored.
        if (callback != null) {
            callback.onActivityResult(intent, resultCode);
        }
    }

    @Override
    public final void start() {
        Activity activity = this.host.activity;
        FacebookSdkInitializer.ensureInitialized(activity);
        FacebookLoginManager.Companion companion = FacebookLoginManager.Companion;
        // Creates the shared manager on first use; later start() calls reuse it, so the behavior
        // set next stays on the singleton.
        if (FacebookLoginManager.instance == null) {
            synchronized (companion) {
                FacebookLoginManager.instance = new FacebookLoginManager();
            }
        }
        FacebookLoginManager loginManager = FacebookLoginManager.instance;
        // Set on every start, so any other behavior left on the shared manager is overwritten
        // before it is read back into the request further down.
        loginManager.loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
        FacebookCallbackRegistry registry = this.callbackManager;
        // An anonymous callback with an empty body, wrapped by LoginResultCallback together with
        // the manager.
        FacebookResultCallback callback = new FacebookResultCallback<FacebookLoginResult>(){};
        if (!(registry instanceof FacebookCallbackRegistry)) {
            throw new BaseException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // The same Login request code is used for the registry entry, the logged request_code, the
        // static default and startActivityForResult, which is what lets onActivityResult find the
        // callback.
        int requestCode = FacebookCallbackRegistry.RequestCodeKind.Login.toRequestCode();
        LoginResultCallback loginResultCallback = new LoginResultCallback(loginManager, callback);
        // put replaces any callback left by an earlier start() on this handler.
        registry.callbacks.put(requestCode, loginResultCallback);
        // Read permissions to request; a publish or manage permission here aborts with a
        // BaseException before anything is launched.
        Collection asList = Arrays.asList(new String[]{"email", "public_profile"});
        if (asList != null) {
            for (String permission : (Collection<String>) asList) {
                if (FacebookLoginManager.Companion.isPublishPermission(permission)) {
                    throw new BaseException(StringConcat.concat("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                }
            }
        }
        // A random UUID string is never empty and contains no space, so it passes the nonce check
        // below.
        String nonce = UUID.randomUUID().toString();
        // PKCE code verifier: 43 to 128 characters from the unreserved URI set.
        int verifierLength = kotlin.random.RandomKt.nextInt(kotlin.random.Random.Default, new kotlin.ranges.IntRange(43, 128));
        CharRange lowercase = new CharRange('a', 'z');
        CharRange uppercase = new CharRange('A', 'Z');
        ArrayList letters;
        if ((Object) lowercase instanceof Collection) {
            letters = (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) (Object) lowercase, uppercase);
        } else {
            letters = new ArrayList();
            CollectionAdditions.addAll(lowercase, letters);
            CollectionAdditions.addAll(uppercase, letters);
        }
        // The alphabet is digits, then lowercase, then uppercase, then '-', '.', '_' and '~',
        // giving 10 + 52 + 4 = 66 characters.
        ArrayList allowedChars = (ArrayList) kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(new CharRange('0', '9'), letters), '-'), '.'), '_'), '~');
        ArrayList arrayList = new ArrayList(verifierLength);
        // Each character is drawn with SecureRandom from an index between 0 and 65.
        SecureRandom secureRandom = new SecureRandom();
        for (int i = 0; i < verifierLength; i++) {
            if (allowedChars.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            arrayList.add(Character.valueOf(((Character) allowedChars.get(secureRandom.nextInt(allowedChars.size()))).charValue()));
        }
        // Joins the characters with no separator, prefix or postfix; a limit of -1 means no
        // truncation.
        String codeVerifier = kotlin.collections.CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        boolean valid = true;
        // Either an empty or space-containing nonce or a verifier rejected by
        // PkceUtil.isValidCodeVerifier makes start() throw IllegalArgumentException.
        boolean nonceValid = nonce.length() != 0 && kotlin.text.StringsKt.indexOf(nonce, ' ', 0, false) < 0;
        if (!nonceValid || !PkceUtil.isValidCodeVerifier(codeVerifier)) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The requested set is the read permissions plus openid, so the request asks for email,
        // public_profile and openid, in a HashSet's unspecified order.
        HashSet hashSet = asList != null ? new HashSet(asList) : new HashSet();
        hashSet.add("openid");
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
        boolean usesResultRegistry = activity instanceof androidx.activity.result.ActivityResultRegistryOwner;
        // S256 is tried first; if generateCodeChallenge throws BaseException, the challenge
        // becomes the verifier itself with method PLAIN.
        CodeChallengeMethod digestMode = CodeChallengeMethod.S256;
        String codeChallenge;
        try {
            codeChallenge = PkceUtil.generateCodeChallenge(codeVerifier);
        } catch (BaseException unused) {
            digestMode = CodeChallengeMethod.PLAIN;
            codeChallenge = codeVerifier;
        }
        // Behavior, audience, auth type and target app are read from the manager here, so the
        // request carries the NATIVE_WITH_FALLBACK set above.
        LoginBehavior loginBehavior = loginManager.loginBehavior;
        DefaultAudience defaultAudience = loginManager.defaultAudience;
        // A second, separate UUID names this auth attempt; it goes into the request and into
        // newAuthBundle, tying the logged start event to the request.
        String authId = UUID.randomUUID().toString();
        LoginClient.Request request = new LoginClient.Request(loginBehavior, kotlin.collections.CollectionsKt.toList(unmodifiableSet), defaultAudience, loginManager.authType, AppContext.getApplicationId(), authId, loginManager.loginTargetApp, nonce, codeVerifier, codeChallenge, digestMode);
        // Set before logging because the log below reads request.g as isReauthorize and request.n
        // to pick the event name.
        request.g = AccessToken.m.c();
        request.k = null;
        request.l = false;
        request.n = false;
        request.o = false;
        LoginEventLogger logger = FacebookLoginManager.LoggerHolder.INSTANCE.getLogger(activity);
        if (logger != null) {
            // With request.n set to false above, the event name is fb_mobile_login_start.
            String eventName = request.n ? "foa_mobile_login_start" : "fb_mobile_login_start";
            if (!Logger3.isDisabled(logger)) {
                // A JSONException only drops the 6_extras entry; any other Throwable from building
                // or sending the event is passed to Logger3.handle.
                try {
                    Bundle bundle = LoginEventLogger.Companion.newAuthBundle(authId);
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("login_behavior", loginBehavior.toString());
                        jSONObject.put("request_code", FacebookCallbackRegistry.RequestCodeKind.Login.toRequestCode());
                        jSONObject.put("permissions", TextUtils.join(",", request.c));
                        jSONObject.put("default_audience", defaultAudience.toString());
                        jSONObject.put("isReauthorize", request.g);
                        // facebookVersion and target_app are added only when present.
                        String version = logger.facebookVersion;
                        if (version != null) {
                            jSONObject.put("facebookVersion", version);
                        }
                        LoginTargetApp targetApp = request.m;
                        if (targetApp != null) {
                            jSONObject.put("target_app", targetApp.value);
                        }
                        bundle.putString("6_extras", jSONObject.toString());
                    } catch (JSONException unused2) {
                    }
                    logger.eventLogger.log(bundle, eventName);
                } catch (Throwable th) {
                    Logger3.handle(logger, th);
                }
            }
        }
        // The default callback is stored in the shared static map only if the Login code has no
        // entry yet, so the first one stored stays; onActivityResult uses it only when this
        // handler's registry lacks the code.
        FacebookCallbackRegistry.Companion lock = FacebookCallbackRegistry.Companion;
        FacebookCallbackRegistry.RequestCodeKind loginKind = FacebookCallbackRegistry.RequestCodeKind.Login;
        int loginRequestCode = loginKind.toRequestCode();
        DefaultLoginResultCallback defaultCallback = new DefaultLoginResultCallback(loginManager);
        synchronized (lock) {
            HashMap staticCallbacks = FacebookCallbackRegistry.staticCallbacks;
            if (!staticCallbacks.containsKey(loginRequestCode)) {
                staticCallbacks.put(loginRequestCode, defaultCallback);
            }
        }
        boolean started = false;
        // An explicit intent for FacebookActivity, with request.b's string as its action and the
        // parcelable request wrapped in a bundle under the fragment request key.
        Intent intent = new Intent();
        intent.setClass(AppContext.getApplicationContext(), FacebookActivity.class);
        intent.setAction(request.b.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        // Launching is tried only when the package manager resolves the activity; an
        // ActivityNotFoundException during launch is caught and counts as not started.
        if (AppContext.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, loginKind.toRequestCode());
                started = true;
            } catch (ActivityNotFoundException unused3) {
            }
        }
        // A launch that did not happen is logged as an ERROR completion for this request, then
        // thrown as BaseException to the caller of start().
        if (!started) {
            BaseException facebookException = new BaseException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            FacebookLoginManager.logCompleteLogin(activity, LoginClient.Result.a.ERROR, null, facebookException, false, request);
            throw facebookException;
        }
    }
}
