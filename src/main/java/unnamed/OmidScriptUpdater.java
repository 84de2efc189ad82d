package unnamed;

/**
 * Replaces the cached OMSDK script with a newly downloaded one: the write to omsdk_v1.js, the
 * stored last-modified time and the reload of OmsdkScriptLoader's cache run off the main thread
 * (TaskRunnable4 kind 1).
 */
public final class OmidScriptUpdater {
    public void update(OmidScript script) {
        AppExecutors.INSTANCE.execute(new TaskRunnable4(this, 1, script));
    }
}
