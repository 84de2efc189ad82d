package unnamed;

import android.content.Context;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.api.Callback;

/**
 * A feed card's action, by kind. Kind 2 (FeedCustomizeController's "Customize" button, handed the
 * clicked view's context) opens the news settings, where the topics and sources are picked; the
 * activity's fragment factory builds the page. Kind 3 (LiveScoreHintProvider's hint bubble, with
 * CompositeAction) is not told by its maker and is not written.
 */
public final class FeedAction implements Callback<Context> {
    public final Object target;
    public final int kind;

    public FeedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Context context) {
        if (kind == 2) {
            FragmentRequest.create(NewsSettingsFragment.class).show(context);
        }
    }
}
