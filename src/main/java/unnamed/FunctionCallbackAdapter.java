package unnamed;

public final class FunctionCallbackAdapter implements AddressCallback {
    public final UnaryFunction<String, KotlinUnit> callback;

    public FunctionCallbackAdapter(UnaryFunction<? super String, KotlinUnit> function) {
        // Narrowing is sound because the function only ever receives Strings.
        this.callback = (UnaryFunction<String, KotlinUnit>) function;
    }

    @Override
    public final void accept(String str) {
        // The returned unit value is discarded.
        this.callback.invoke(str);
    }
}
