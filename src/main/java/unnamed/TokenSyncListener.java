/*
 * Watches a LiveData list of token records for an activity and reports new tokens to an
 * AccountSyncState. A token with a known scope that is neither acknowledged in preferences nor
 * already seen triggers onNewToken and a signed-in or signed-out task. Afterwards the ordering of
 * the tokens is recomputed, and the controller is told only when it differs.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.common.collect.ImmutableList;
import com.opera.android.BrowserActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.stream.Collectors;

public final class TokenSyncListener implements Consumer3 {
    public final AccountSyncState controller;

    public TokenSyncListener(
            AccountSyncState controller, BrowserActivity activity, ValueLiveData tokens) {
        this.controller = controller;
        // Observation is tied to the activity's lifecycle, and each update arrives through accept.
        tokens.observe(activity, this);
    }

    public static boolean hasKnownScope(TokenRecord tk) {
        // An empty scope list gives false.
        for (String scope : tk.scopes) {
            if (TokenRegistry.KNOWN_SCOPES.containsKey(scope)) return true;
        }
        return false;
    }

    @Override
    public final void accept(Object tks) {
        onTokensReceived(tks);
    }

    public final void onTokensReceived(Object tks) {
        ImmutableList<TokenRecord> tokens = (ImmutableList<TokenRecord>) tks;

        for (TokenRecord tk : tokens) {
            if (!hasKnownScope(tk)) continue;
            String token = tk.token;
            String username = tk.username;
            String picture = tk.picture;
            String email = tk.email;

            // Tokens in the "acked_tokens" preference set are skipped; a missing set counts as
            // empty.
            if (PrefsUtil.getStringSet(
                        (SharedPreferences) ((LazyPreferences) controller.preferences).supplier.get(),
                        "acked_tokens",
                        Collections.emptySet()).contains(token)) {
                continue;
            }

            // seenTokens.add returns false for a token already present, so each token is
            // dispatched at most once per controller.
            if (controller.seenTokens.add(token)) {
                controller.onNewToken();
                // The task type follows the current sign-in state, and both kinds carry the
                // token's user details and scopes.
                if (controller.signInState == SignInState.SIGNED_IN) {
                    ((ActionDispatcher) controller.actionDispatcher).dispatchSignedIn(
                            new SignedInTask(controller, token, username, picture, email, tk.scopes));
                } else {
                    ((ActionDispatcher) controller.actionDispatcher).dispatchSignedOut(
                            new SignedOutTask(controller, token, username, picture, email, tk.scopes));
                }
            }
        }

        // Tokens are filtered by IndexedFilter(1), sorted by TokenSortKey from highest to lowest,
        // then mapped to strings.
        Iterable<String> ordered = (Iterable<String>) tokens.stream()
                                       .filter(new IndexedFilter(1))
                                       .sorted(Comparator.comparingLong(
                                               new TokenSortKey())
                                                       .reversed())
                                       .map(new TokenKeyMapper())
                                       .collect(Collectors.toList());
        Iterable<String> orderedTokens = controller.tokenOrder;
        // A null tokenOrder means no order has been stored yet, so the first update always stores
        // one and notifies.
        if (orderedTokens == null || !ViewFinder.elementsEqual(ordered, orderedTokens)) {
            controller.tokenOrder = ordered;
            controller.notifyTokenOrderChanged();
        }
    }
}
