package unnamed;

import android.util.Xml;

import com.opera.android.PushedContentHandler;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

/**
 * Takes the search engines pushed from the server for the search engine manager: a "search"
 * document of "provider" entries, the form of the engines the app ships with. New engines are
 * stored and put ahead of the others once the manager has loaded its own; updates that come
 * before that wait for it.
 */
public final class StartupTasks implements PushedContentHandler.ContentHandler {
    public final TaskExecutor executor;
    public final ResourcePackageHolder resources;
    public final FeatureFlagsListener flagsListener;
    public final PendingTasks<Void> loadListeners;
    public final SearchEngineManager manager;
    public PushedContentHandler contentHandler;

    /** The pushed content kinds this handler takes. */
    public enum Type {
        SEARCH_ENGINE(RemoteConfigType.SEARCH_ENGINE),
        SUGGEST_ENABLED_DEFAULT_SEARCH_ENGINE(RemoteConfigType.SUGGEST_ENABLED_DEFAULT_SEARCH_ENGINE);

        public final RemoteConfigType key;

        Type(RemoteConfigType key) {
            this.key = key;
        }
    }

    public StartupTasks(TaskExecutor executor, ResourcePackageHolder resources, FeatureFlagsListener flagsListener,
            PendingTasks<Void> loadListeners, SearchEngineManager manager) {
        this.executor = executor;
        this.resources = resources;
        this.flagsListener = flagsListener;
        this.loadListeners = loadListeners;
        this.manager = manager;
    }

    @Override
    public final PushedContentHandler.HandlerState getCachedState() {
        int version = manager.state.version;
        return version > 0 ? new ContentCache.VersionToken(version) : null;
    }

    @Override
    public final void attach(PushedContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    /** The engines are read from the manager's database: telling its listeners again shows them anew. */
    @Override
    public final void reload() {
        runWhenLoaded(manager::notifyObservers);
    }

    @Override
    public final void update(RemoteConfigType type, int version, PushedContentHandler.BytesStream bytesStream,
            Callback callback) {
        final byte[] data = bytesStream.data;
        runWhenLoaded(() -> {
            // The engines the manager holds are read here, on the main thread; pushed engines
            // of the same title are not added again.
            Set<String> known = new HashSet<>();
            for (SuggestionProvider2 engine : manager.engines) {
                known.add(engine.title);
            }
            executor.postOnMain(() -> store(version, data, known, callback)).buildAndRun(null);
        });
    }

    private void store(int version, byte[] data, Set<String> known, Callback callback) {
        List<SuggestionProvider2.ProviderFactory> factories;
        try {
            factories = parse(data);
        } catch (Exception e) {
            MainThread.post(() -> callback.onResult2(Boolean.FALSE));
            return;
        }
        List<SuggestionProvider2.ProviderFactory> added = new ArrayList<>();
        for (SuggestionProvider2.ProviderFactory factory : factories) {
            if (known.add(factory.provider.title)) {
                added.add(factory);
            }
        }
        List inserted = manager.database.insertEngines((List) added);
        MainThread.post(() -> {
            manager.state.version = version;
            if (!inserted.isEmpty()) {
                manager.engines.addAll(0, inserted);
                manager.notifyObservers();
            }
            callback.onResult2(Boolean.TRUE);
        });
    }

    /** Runs at once when the manager's engines are loaded, else once its load has finished. */
    @Override
    public final void runWhenLoaded(Runnable runnable) {
        if (!manager.engines.isEmpty()) {
            runnable.run();
        } else {
            loadListeners.add(runnable);
        }
    }

    private List<SuggestionProvider2.ProviderFactory> parse(byte[] data) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(data), "UTF-8");
        List<SuggestionProvider2.ProviderFactory> factories = new ArrayList<>();
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "search");
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "provider".equals(parser.getName())) {
                factories.add(ProviderXmlParser.parseProvider(parser, resources, flagsListener));
            }
        }
        return factories;
    }
}
