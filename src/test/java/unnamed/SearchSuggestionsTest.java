package unnamed;

import static org.junit.Assert.assertEquals;

import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A search engine's suggestion reply becomes the suggestions shown under the address bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private static final String REPLY = "[\"ca\",[\"cats\",[\"cat food\",0],7,\"cars\"]]";
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    private static List<String> suggestions(SuggestionProvider2 engine, String reply) {
        List<String> names = new ArrayList<>();
        for (Object item : UrlFetchManager.parseResults(reply, engine.createStrategy(AppSearchHolder.instance.appFilter))) {
            names.add(((DownloadItem2.ItemInfo) item).name);
        }
        return names;
    }

    @Test
    public void repliesBecomeSuggestions() {
        SuggestionProvider2 duckDuckGo = new SuggestionProvider2.ProviderFactory("DuckDuckGo",
                "https://duckduckgo.com/?q={searchTerms}", null, "https://duckduckgo.com/ac/?q={searchTerms}&type=list", 4).provider;
        // Strings, and the first string of a nested entry, are suggestions; other entries are skipped.
        assertEquals(List.of("cats", "cat food", "cars"), suggestions(duckDuckGo, REPLY));
        assertEquals(List.of(), suggestions(duckDuckGo, "<html>busy</html>"));
    }
}
