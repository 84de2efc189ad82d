/*
 * Turns account outcomes into an avatar drawable delivered to one callback. A loaded user's avatar
 * URL goes to the AvatarLoader, which answers the callback itself. An empty result, a failed load
 * or a not-found result each deliver the bundled no-border avatar at once. The AccountState
 * listener methods build the matching UserAccount result and reuse these same four paths, so both
 * kinds of input share one outcome table.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;
import com.opera.api.Callback;

public final class AvatarLoadListener implements UserAccount.Visitor, AccountState.Listener {
    public final AvatarLoader resolver;
    public final Context context;
    public final Callback callback;

    public AvatarLoadListener(AvatarLoader resolver, Context context, Callback callback) {
        this.resolver = resolver;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onEmptyResult(UserAccount.EmptyResult emptyResult) {
        // The same default drawable is used for the empty, failed and not-found paths, so all
        // three look alike to the caller.
        Drawable drawable = DrawableUtils2.load(this.context, R.drawable.ic_avatar_no_border);
        this.callback.onResult2(drawable);
    }

    @Override
    public final void onUserLoaded(UserAccount.User user) {
        String avatarUrl = user.avatarUrl;
        // The resolver, not this class, calls the callback once the avatar for the URL is ready.
        this.resolver.loadAvatar(this.context, avatarUrl, this.callback);
    }

    @Override
    public final void onLoadFailed(UserAccount.LoadFailure loadFailure) {
        Drawable drawable = DrawableUtils2.load(this.context, R.drawable.ic_avatar_no_border);
        this.callback.onResult2(drawable);
    }

    @Override
    public final void onNotFound(UserAccount.NotFound notFound) {
        Drawable drawable = DrawableUtils2.load(this.context, R.drawable.ic_avatar_no_border);
        this.callback.onResult2(drawable);
    }

    // The menu's account states, in the same order as the account results: each hands on to its method.
    @Override
    public final void onSignedOut(AccountState.SignedOut signedOut) {
        onEmptyResult(new UserAccount.EmptyResult());
    }

    @Override
    public final void onSignedIn(AccountState.SignedIn signedIn) {
        // The account state carries no avatar URL; an empty one gives the default avatar.
        onUserLoaded(new UserAccount.User(signedIn.displayName, signedIn.accountName, ""));
    }

    @Override
    public final void onPending(AccountState.Pending pending) {
        // A pending sign-in counts as a failed load with no cause, so it shows the default avatar.
        onLoadFailed(new UserAccount.LoadFailure(null));
    }

    @Override
    public final void onAnonymous(AccountState.Anonymous anonymous) {
        // An anonymous account is handled as not found.
        onNotFound(new UserAccount.NotFound());
    }
}
