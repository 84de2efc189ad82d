package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.eventbus.Subscribe;
import com.google.firebase.FirebaseApp;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.firebase.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once the app has started, words typed in the address bar are searched with its default engine. */
@RunWith(RobolectricTestRunner.class)
public class AddressBarSearchTest {
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
    private final List<String> opened = new ArrayList<>();

    @Before
    public void settleTheFirebaseApps() {
        // As in SearchSuggestionsTest: an app an earlier application left in Firebase's static map is dropped.
        for (PushManager.PushChannel channel : app.getFirebaseTracker().channels.values()) {
            try {
                channel.tokenProvider.get();
            } catch (IllegalStateException leftOver) {
                FirebaseApp.getInstance("ofa-" + channel.config.getGcmSenderId()).delete();
                channel.tokenProvider.get();
            }
        }
        EventBus.register(this);
    }

    @After
    public void dropTheFirebaseApps() {
        EventBus.unregister(this);
        for (FirebaseApp firebase : FirebaseApp.getApps(app)) {
            if (!firebase.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) firebase.delete();
        }
    }

    @Subscribe
    public void onNavigate(BrowserNavigator event) {
        opened.add(event.request.url);
    }

    @Test
    public void typedWordsSearchTheDefaultEngine() throws InterruptedException {
        // The engines load in the background at start and join the manager on the main thread.
        SearchEngineManager engines = AppSearchHolder.instance;
        for (int i = 0; i < 500 && engines.getState() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SuggestionProvider2 engine = engines.getState();
        assertEquals("Google", engine.title);

        new UrlLoader(null, null).loadUrl("kittens");
        assertEquals(List.of("https://www.google.com/search?q=kittens"), opened);

        // Its suggestion reply of plain words becomes suggestions.
        List<String> names = new ArrayList<>();
        for (Object item : UrlFetchManager.parseResults("[\"ki\",[\"kittens\",\"kiwi\"]]", engine.createStrategy(engines.appFilter))) {
            names.add(((DownloadItem2.ItemInfo) item).name);
        }
        assertEquals(List.of("kittens", "kiwi"), names);
    }
}
