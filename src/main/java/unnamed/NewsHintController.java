package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.feed.NewsVisibilityController;

/**
 * The news hint of a feed page: shown once per run of the app, after the news have become visible
 * (LiveScoreSection schedules it); a tap on it takes it away and refreshes the page.
 */
public final class NewsHintController extends HintPresenter implements Runnable {
    /** Set once the hint has been scheduled in this run of the app. */
    public static boolean shown;

    public final AppConfig appConfig;
    public final RecyclerView recyclerView;
    /** Whether the news show; the page's owner sets its value (InvisibleInitial until then). */
    public final MutableLiveData<NewsVisibilityController.Visibility> visibility =
            new MutableLiveData<>(NewsVisibilityController.Visibility.InvisibleInitial);
    public final NewsVisibilitySource newsVisibility = new NewsVisibilitySource() {
        @Override
        public LiveData<NewsVisibilityController.Visibility> getVisibility() {
            return visibility;
        }
    };
    public final HintScheduler scheduler = new HintScheduler();

    public NewsHintController(BrowserActivity activity, AppConfig appConfig, HintHost host, RecyclerView feedView,
            FeedPageListener listener) {
        super(activity, host, listener::refresh, FeedHintType.NEWS);
        this.appConfig = appConfig;
        this.recyclerView = feedView;
    }

    /** Shows the hint, if the news still show. */
    @Override
    public final void run() {
        NewsVisibilityController.Visibility value = visibility.getValue();
        if (value != null && value.isVisible()) {
            controller.show(this);
        }
    }

    @Override
    public final View createHintView(FrameLayout parentView) {
        Context context = parentView.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.feed_hint, parentView, false);
        StylingTextView textView = view.findViewById(com.vellatec.R.id.title);
        textView.setText(R.string.feed_news_refresh_hint);
        view.setOnClickListener(this);
        return view;
    }

    /** Runs a scheduled hint on the main thread once the current work there is done. */
    public static final class HintScheduler {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public final void schedule(Runnable hint) {
            handler.post(hint);
        }
    }
}
