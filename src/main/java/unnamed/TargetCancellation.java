package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run when a suspended Picasso load is cancelled (PicassoSuspendLoader): the request for the target
 * is cancelled and the target is no longer kept referenced.
 */
public final class TargetCancellation implements Function1<Throwable, Unit> {
    public final Target target;
    public final Picasso loader;

    public TargetCancellation(Target target, Picasso loader) {
        this.target = target;
        this.loader = loader;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        this.loader.cancelRequest(this.target);
        PicassoSuspendLoader.PENDING_TARGETS.remove(this.target);
        return Unit.INSTANCE;
    }
}
