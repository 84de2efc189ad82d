package unnamed;

/**
 * A chain step whose kind picks what it does with its target (the misfit of MultiTaskListener kind
 * 1, whose target is a LiveScoreViewModel). Kind 1 (SessionController.bindCard): the first step of
 * a plan update, on the main thread, with the update's PlanSync.Request as target; it hands its
 * input on to the next step.
 */
public final class MultiTaskListener2 implements Mapper {
    public final Object target;
    public final int kind;

    public MultiTaskListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 1:
            default:
                return input;
        }
    }
}
