package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.os.Looper;
import android.view.View;
import android.content.SharedPreferences;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.browser.operb.R;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.feed.FeedPage;
import com.opera.api.Callback;

/**
 * kind selects the action, and with it the type onResult2 expects.
 */
public final class StatelessCallback implements Callback {
    public final int kind;

    public StatelessCallback(int kind) {
        this.kind = kind;
    }

    @Override // com.opera.api.Callback
    public final void onResult2(Object obj) {
        int i = this.kind;
        boolean onMainThread = false;
        switch (i) {
            case 0:
                FeedPresenter feedPresenter = ((FeedPage) obj).presenter;
                feedPresenter.dataSource.refresh();
                return;
            // Animatable2Compat is checked before the platform Animatable2; any other animatable
            // gets no callback.
            case 1:
                Animatable animatable = (Animatable) obj;
                int i2 = AnimatableWrapperDrawable.INITIAL_LEVEL;
                if (animatable instanceof Animatable2Compat) {
                    ((Animatable2Compat) animatable).registerAnimationCallback(AnimatableWrapperDrawable.CompatHolder.INSTANCE);
                    return;
                } else {
                    if (animatable instanceof Animatable2) {
                        ((Animatable2) animatable).registerAnimationCallback(((AnimatableWrapperDrawable.PlatformHolder) null).INSTANCE);
                        return;
                    }
                    return;
                }
            case 2:
                View view = (View) obj;
                int i3 = ConsentFragment.DEFAULT_VALUE;
                // Opens the privacy statement page, titled with the settings string.
                FullscreenWebActivity.startWithTitleId(view.getContext(), "https://www.vendor.example/privacy", R.string.settings_privacy_statement_button, false);
                return;
            // Off the main thread the preferences are queried and the result is dropped. On the
            // main thread nothing happens.
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onMainThread = true;
                }
                if (!onMainThread) {
                    sharedPreferences.contains("nothing");
                    return;
                }
                return;
        }
    }
}
