package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.eventbus.Subscribe;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once the app has started, words typed in the address bar are searched with its default engine. */
@RunWith(RobolectricTestRunner.class)
public class AddressBarSearchTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
    private final List<String> opened = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.register(this);
    }

    @After
    public void stopListening() {
        EventBus.unregister(this);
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
