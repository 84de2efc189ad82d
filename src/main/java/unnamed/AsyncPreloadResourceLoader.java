/*
 * Loads resources by id through a ResourceFactory, either ahead of time on a thread pool or on
 * request. preloadResource keeps one PreloadTask per id in pending. loadResource takes over that
 * task's result or builds the resource itself, then reports it with notifyLoadFinished and drops
 * the id. A background task reports only while its id is still pending.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.ExecutionException;

import org.chromium.base.TraceEvent;
import org.chromium.ui.resources.ResourceLoader;

public class AsyncPreloadResourceLoader extends ResourceLoader {
    public final SparseArray<PreloadTask> pending = new SparseArray();
    public final ResourceFactory factory;

    public final class PreloadTask extends AsyncResourceTask {
        public final int resourceId;

        public PreloadTask(int resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        public final Object createResource() {
            int size = this.resourceId;
            return AsyncPreloadResourceLoader.this.loadSynchronously(size);
        }

        @Override
        public final void onResourceLoaded(Object value) {
            LoadedResource result = (LoadedResource) value;
            // The id is gone if loadResource already reported it, so this check stops a second
            // notification.
            if (AsyncPreloadResourceLoader.this.pending.get(this.resourceId) != null) {
                AsyncPreloadResourceLoader.this.notifyLoadFinished(this.resourceId, result);
                AsyncPreloadResourceLoader.this.pending.remove(this.resourceId);
            }
        }
    }

    public interface ResourceFactory {
        LoadedResource createResource(int resourceId);
    }

    public AsyncPreloadResourceLoader(int id, ResourceLoader.ResourceLoaderCallback listener, ResourceFactory factory) {
        super(id, listener);
        this.factory = factory;
    }

    private LoadedResource loadSynchronously(int resourceId) {
        LoadedResource result;
        // The finally block closes the trace event even when the factory throws.
        try {
            TraceEvent.a("AsyncPreloadResourceLoader.createResource", null);
            result = factory.createResource(resourceId);
            return result;
        } finally {
            TraceEvent.j("AsyncPreloadResourceLoader.createResource");
        }
    }

    @Override
    public final void loadResource(int resourceId) {
        PreloadTask task = this.pending.get(resourceId);
        // A preload that can no longer be cancelled delivers its result instead.
        if (task != null && !task.cancel(false)) {
            try {
                // get() waits for the running background load to finish.
                notifyLoadFinished(resourceId, (LoadedResource) task.get());
                this.pending.remove(resourceId);
            } catch (InterruptedException | ExecutionException e) {
                // An interrupted wait or a failure inside the factory is reported as a null
                // resource.
                notifyLoadFinished(resourceId, null);
                this.pending.remove(resourceId);
            }
            return;
        }
        // Reached when nothing was preloaded or the preload was cancelled before it ran.
        LoadedResource result = loadSynchronously(resourceId);
        notifyLoadFinished(resourceId, result);
        this.pending.remove(resourceId);
    }

    @Override
    public final void preloadResource(int resourceId) {
        // A repeated preload for an id that is still pending is ignored.
        if (this.pending.get(resourceId) == null) {
            PreloadTask task = new PreloadTask(resourceId);
            task.executeOnExecutor(AsyncResourceTask.THREAD_POOL_EXECUTOR);
            this.pending.put(resourceId, task);
        }
    }
}
