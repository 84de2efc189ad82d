package unnamed;

/**
 * Base for tasks whose success result is ignored. onResourceLoaded is final and cannot be overridden.
 */
public abstract class EmptyResultCallback<Result> extends AsyncResourceTask<Result> {

    @Override
    public final void onResourceLoaded(Result result) {
    }
}
