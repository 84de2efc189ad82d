package unnamed;

public final class CancelOnError extends LambdaBase implements Function1 {
    public final ApiCall cancellable;

    public CancelOnError(ApiCall cancellable) {
        super(1);
        this.cancellable = cancellable;
    }

    @Override
    public Object invoke(Object throwable) {
        this.cancellable.cancel();
        return KotlinUnit.INSTANCE;
    }
}
