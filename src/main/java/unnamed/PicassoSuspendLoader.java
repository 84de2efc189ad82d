/*
 * Turns a Picasso load into a Kotlin suspending call. loadSuspending creates a cancellable
 * continuation and loads the request into a BitmapTarget tied to that continuation. It then
 * registers a cancellation handler and returns the continuation's result.
 */
package unnamed;

import java.util.ArrayList;

public final class PicassoSuspendLoader {
    // Keeps targets strongly referenced while their loads are pending
    public static final ArrayList<com.squareup.picasso.Target> PENDING_TARGETS = new ArrayList<>();

    public static Object loadSuspending(final com.squareup.picasso.RequestCreator request, final com.squareup.picasso.Picasso loader, final kotlin.coroutines.Continuation frame) {
        final SuspendContinuation continuation = new SuspendContinuation<>(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(frame));
        continuation.initCancellability();
        final BitmapTarget target = new BitmapTarget(continuation);
        PENDING_TARGETS.add(target);
        request.into(target);
        // TargetCancellation gets the target and the Picasso instance, and is registered only
        // after the load has started.
        continuation.onCancel(new TargetCancellation(target, loader));
        return continuation.getResult();
    }
}
