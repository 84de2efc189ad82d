package unnamed;

public class TypedValue4 extends FunctionRef {
    public TypedValue4(int i, Class<?> cls, String str, String str2) {
        // This overload builds the reference with NO_RECEIVER.
        super(i, kotlin.jvm.internal.CallableReference.NO_RECEIVER, cls, str, str2);
    }

    public TypedValue4(int i, Object obj, Class<?> cls, String str, String str2) {
        super(i, obj, cls, str, str2);
    }
}
