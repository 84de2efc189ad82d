/*
 * Sends account sign-in form requests over HTTP and turns each response into a result for an
 * AuthResultListener. send copies form fields into a RequestData. sendRequest adds client headers,
 * records the call as pendingRequest and enqueues it with ResultHandler as the callback.
 * ResultHandler reads an error from a JSON body or from headers. It reads a login from a JSON
 * body, from headers, or from the fragment of a redirect behind an HTML page, and posts the
 * outcome to the main thread. deliverResult clears pendingRequest and calls the listener's
 * onSuccess, onRequest or onError.
 */
package com.opera.android.account.auth;

import J.N;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.utilities.MainThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import unnamed.Article;
import unnamed.AuthResultListener;
import unnamed.ConfigProvider;
import unnamed.CookieStore;
import unnamed.DispatchRunnable4;
import unnamed.ErrorDetails;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import unnamed.LoginInfo;
import unnamed.MultiTaskRunnable;
import unnamed.NetworkClient;
import unnamed.Pair4;
import unnamed.RequestData;
import unnamed.ResponseCallback2;
import unnamed.ResponseHeaders;
import unnamed.TaskRunnable;
import unnamed.UriHelper;

public final class AuthClient {

	/**
	 * Holds the request and caller state of the call in flight; the call itself is passed to the
	 * constructor but not kept.
	 */
	public static final class PendingRequest {
		public final RequestData request;
		public final String state;

		public PendingRequest(Call call, RequestData r, String s) {
			request = r;
			state = s;
		}
	}

	public final AuthResultListener listener;
	/**
	 * Set by sendRequest before the call is enqueued and cleared whenever deliverResult runs.
	 */
	public PendingRequest pendingRequest;
	public final ConfigProvider clientProvider;

	public AuthClient(AuthResultListener lis) {
		listener = lis;
		clientProvider = new ConfigProvider();
	}

	/**
	 * One handler instance serves every request this client sends.
	 */
	public final ResponseCallback2 responseCallback = new ResultHandler();

	/** The auth request's response callback (TaskRunnable kind 6 reads its client as outer). */
	public final class ResultHandler implements ResponseCallback2 {
		public final AuthClient outer = AuthClient.this;

		@Override
		public final void onFailure(Call call, IOException e) {
			// A cancelled call reports nothing at all; any other failure posts a task to the main
			// thread.
			if (call instanceof ClientConfig.HttpCall && ((ClientConfig.HttpCall) call).call.isCanceled()) return;
			MainThread.post(new TaskRunnable(this, 6));
		}

		@Override
		public final void onResponse(Call call, Article response) {
			ResponseHeaders h = response.headers;
			List<String> rawSetCookies = h.values("Set-Cookie");
			// Cookies are captured only when the response sets some, tied to the request URL; with
			// no Set-Cookie header, cookies stays null.
			CookieStore cookies = rawSetCookies.isEmpty() ? null : new CookieStore(response.request.url, rawSetCookies);

			try {
				ResponseBody responseBody = response.body;
				MediaType mediaType = responseBody.contentType();
				// The body is read once here; an IOException while reading skips every branch and
				// ends at the fallback post at the end of the method.
				String body = responseBody.string();
				if (!response.isSuccessful()) {
					// The server may report the error as JSON or in response headers
					ErrorDetails error = null;
					try {
						JSONObject json = new JSONObject(body);
						int errorCode = json.getInt("error_code");
						Object errorMessage = json.opt("error_message");
						// A JSON body needs an integer error_code, and a missing or JSON-null
						// error_message becomes an empty string, so {"error_code":5} yields code 5
						// with message "".
						error = new ErrorDetails(errorCode,
								errorMessage != null && errorMessage != JSONObject.NULL ? String.valueOf(errorMessage) : "");
						final ErrorDetails jsonError = error;
						MainThread.post(() -> deliverResult(AuthClient.this, jsonError, null, null));
						return;
					} catch (JSONException e) {
						// When the body is not JSON with an error_code, both headers must be
						// non-empty and the code must parse as an int; otherwise error stays null
						// and control falls through to the fallback post.
						String sErrCode = h.get("X-Opera-Auth-ErrCode");
						String sErrMsg = h.get("X-Opera-Auth-ErrMsg");
						if (!TextUtils.isEmpty(sErrCode) && !TextUtils.isEmpty(sErrMsg)) {
							try {
								int errCode = Integer.parseInt(sErrCode);
								error = new ErrorDetails(errCode, sErrMsg);
							} catch (NumberFormatException ignored) {
							}
						}
					}

					if (error != null) {
						final ErrorDetails headerError = error;
						MainThread.post(() -> deliverResult(AuthClient.this, headerError, null, null));
						return;
					}
				} else if (mediaType != null && mediaType.type().equals("text") && mediaType.subtype().equals("html")) {
					// An HTML page carries the token in the fragment of a redirect
					LoginInfo loginResult = findTokenInRedirect(response.priorResponse);
					if (loginResult != null) {
						MainThread.post(new MultiTaskRunnable(2, this, loginResult, cookies));
					} else {
						MainThread.post(() -> deliverResult(AuthClient.this, null, null, null));
					}
					return;
				} else {
					LoginInfo loginResult = null;
					try {
						// Any body that parses as JSON is posted as a login, whatever fields it
						// holds; only a parse failure reaches the header fallback.
						JsonObjectWrapper json = new JsonObjectWrapper(body);
						loginResult = parseTokenJson(json);
						MainThread.post(new MultiTaskRunnable(2, this, loginResult, cookies));
						return;
					} catch (JSONException e) {
						String userEmail = h.get("X-Opera-Auth-UserEmail");
						String userName = h.get("X-Opera-Auth-UserName");
						String authToken = h.get("X-Opera-Auth-AuthToken");
						// A header login needs email, name and token all non-empty; fullname and
						// action are left empty.
						if (!(TextUtils.isEmpty(userEmail) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(authToken))) {
							loginResult = new LoginInfo(authToken, userName, "", userEmail, "");
						}
					}
					if (loginResult != null) {
						MainThread.post(new MultiTaskRunnable(2, this, loginResult, cookies));
						return;
					}
				}
			} catch (IOException ignored) {
			}
			// Reached after an error response with no readable error, a success with no usable
			// login, or a failed body read.
			MainThread.post(new DispatchRunnable4(AuthClient.this, 9));
		}
	}

	/**
	 * Clears pendingRequest first, then makes exactly one listener call: onSuccess when a result
	 * exists, else onRequest when a follow-up request is given, else onError. Cookies are
	 * committed only for a result whose code is -1.
	 */
	public static void deliverResult(AuthClient client, ErrorDetails result, CookieStore cookies, RequestData request) {
		client.pendingRequest = null;

		final AuthResultListener listener = client.listener;

		if (result != null) {
			if (cookies != null) {
				if (result.code == -1) {
					cookies.commit(null);
				}
			}
			listener.onSuccess(result);
		} else {
			if (request != null) {
				listener.onRequest(request);
			} else {
				listener.onError();
			}
		}
	}

	public static ErrorDetails toLoginResult(LoginInfo r, String error) {
		// True only when action equals "confirmation" exactly; a null action gives false.
		boolean needsConfirmation = "confirmation".equals(r.action);
		return new ErrorDetails(r.token, error, needsConfirmation, r.email,
				r.username, r.fullname);
	}

	public static LoginInfo parseTokenJson(JsonObjectWrapper json) {
		return new LoginInfo(json.optString("token"), json.optString("username"), json.optString("fullname"),
				json.optString("email"), json.optString("action"));
	}

	// Walks back through the redirect chain looking for a token in the fragment
	public static LoginInfo findTokenInRedirect(Article lastResponse) {
		// The walk ends when priorResponse is null, which yields null.
		if (lastResponse == null) return null;
		final String url = lastResponse.request.url.toString();
		final Uri uri = Uri.parse(url);
		// Only a URL matching path 4 whose fragment has a non-empty token counts; any other
		// response moves the search one step back.
		boolean isRedirect = UriHelper.matchesPath(uri, 4);
		if (isRedirect) {
			String fragment = uri.getFragment();
			if (fragment != null) {
				// The fragment is parsed as a query string so its pairs can be read, e.g.
				// token=t1&email=e1 gives token t1, email e1 and empty username and fullname.
				Uri fragmentUri = new Uri.Builder().encodedQuery(fragment).build();
				String token = fragmentUri.getQueryParameter("token");
				if (!TextUtils.isEmpty(token)) {
					String username = fragmentUri.getQueryParameter("username");
					if (username == null) {
						username = "";
					}
					String fullname = fragmentUri.getQueryParameter("fullname");
					if (fullname == null) {
						fullname = "";
					}
					String email = fragmentUri.getQueryParameter("email");
					if (email == null) {
						email = "";
					}
					return new LoginInfo(token, username, fullname, email, "");
				}
			}
		}
		return findTokenInRedirect(lastResponse.priorResponse);
	}

	/**
	 * Adds three client headers to r's own header list before copying every header into the HTTP
	 * request, so the RequestData is changed by this call.
	 */
	public final void sendRequest(RequestData r, String state) {
		ArrayList headers = r.headers;
		headers.add(new Pair4("X-Mobile-Client", "ofa"));
		headers.add(new Pair4("Accept", "application/json, text/html;q=0.9"));
		headers.add(new Pair4("Accept-Language", N.MDAibNnc()));
		NetworkClient client = (NetworkClient) clientProvider.get();
		HttpRequest.Builder req = new HttpRequest.Builder();
		req.url(r.url);
		for (Pair4 header : (ArrayList<Pair4>) headers) {
			req.addHeader((String) header.first, (String) header.second);
		}
		// A request with form fields is sent as a POST of r.body(); one with none gets no body.
		if (!r.formFields.isEmpty()) {
			req.post(r.body());
		}
		Call call = client.newCall(req.build());
		// Recorded before enqueue so the record already exists when the callback runs.
		pendingRequest = new PendingRequest(call, r, state);
		call.enqueue(responseCallback);
	}
	/** Sends a form request (SocialSignUpConfirmationFragment): its fields go as the request's form fields. */
	public final void send(unnamed.AuthRequest r, String state) {
		RequestData data = new RequestData(r.url);
		for (Pair4 field : (ArrayList<Pair4>) r.params) {
			data.formFields.put((String) field.first, (String) field.second);
		}
		sendRequest(data, state);
	}
	/** Hears the token a sign-in request brings back for its client (RunnableTask2 kind 7 reads this$0). */
	public static final class TokenCallback {
		public final AuthClient this$0;

		public TokenCallback(AuthClient client) {
			this.this$0 = client;
		}
	}

	/** Delivers a token sign-in's state (RunnableTask2 kind 7) to the listener, as deliverResult does a login result. */
	public static void updateState(AuthClient client, unnamed.AuthState state, CookieStore cookies, RequestData request) {
		// A null state is passed on as a null result, so the listener hears onRequest or onError;
		// otherwise only the token is carried, with no error text and empty names.
		deliverResult(client, state == null ? null : new ErrorDetails(state.token, null, false, "", "", ""), cookies, request);
	}
}
