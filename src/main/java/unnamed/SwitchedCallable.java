/*
 * Callable that carries two untyped objects and a task type choosing what call() does. Type 0
 * treats first as a SearchEngineManager and second as a ProviderFactory. It runs two
 * deleteEngineAt calls and returns the result of inserting the factory. Any other type treats
 * first as an InputConnectionWrapper2 and second as an EditorInfo, and returns the input
 * connection created by the wrapped view. Objects of the wrong types fail with ClassCastException.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.concurrent.Callable;

public final class SwitchedCallable implements Callable {
    public final Object second;
    public final int taskType;
    public final Object first;

    public SwitchedCallable(Object first, int taskType, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        int taskType = this.taskType;
        Object self = this.second;
        Object thiz = this.first;
        switch (taskType) {
            case 0: {
                SearchEngineManager manager = (SearchEngineManager) thiz;
                SuggestionProvider2.ProviderFactory factory = (SuggestionProvider2.ProviderFactory) self;
                SearchEngineDatabase database = manager.database;
                // The two deletions run in order, with arguments 2 and then 1, each on its own
                // openDatabase(true) result, before the insert.
                SearchEngineDatabase.deleteEngineAt(2, database.openDatabase(true));
                SearchEngineDatabase.deleteEngineAt(1, database.openDatabase(true));
                return database.insertEngine(factory);
            }
            default: {
                InputConnectionWrapper2 wrapper = (InputConnectionWrapper2) thiz;
                EditorInfo info = (EditorInfo) self;
                InputConnectionState state = wrapper.connectionState;
                // ready is false while the view creates the connection and true afterwards. If
                // creation throws, it stays false.
                state.ready = false;
                InputConnection connection = wrapper.view.onCreateInputConnection(info);
                state.ready = true;
                return connection;
            }
        }
    }
}
