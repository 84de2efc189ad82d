package org.chromium.ui.resources;

/** Stands in for the browser engine's loader of UI resources of one type: it reports each loaded resource to its callback. */
public abstract class ResourceLoader {
    private final int resourceType;
    private final ResourceLoaderCallback callback;

    public ResourceLoader(int resourceType, ResourceLoaderCallback callback) {
        this.resourceType = resourceType;
        this.callback = callback;
    }

    public abstract void loadResource(int resourceId);

    public abstract void preloadResource(int resourceId);

    /** Reports a loaded resource, or null when it could not be loaded. */
    public void notifyLoadFinished(int resourceId, Object resource) {
        if (callback != null) {
            callback.onResourceLoaded(resourceType, resourceId, resource);
        }
    }

    /** Receives loaded resources. */
    public interface ResourceLoaderCallback {
        void onResourceLoaded(int resourceType, int resourceId, Object resource);
    }
}
