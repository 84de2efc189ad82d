package unnamed;

/**
 * Renders a function reference for toString: its function type, the first interface its class
 * declares (with type arguments), without the "kotlin.jvm.functions." package of the FunctionN
 * types.
 */
public final class ReferenceFormatter {
    private static final String FUNCTIONS_PACKAGE = "kotlin.jvm.functions.";

    private ReferenceFormatter() {
    }

    public static String render(ArityFunction<?> function) {
        java.lang.reflect.Type[] interfaces = function.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : function.getClass().getName();
        return result.startsWith(FUNCTIONS_PACKAGE) ? result.substring(FUNCTIONS_PACKAGE.length()) : result;
    }
}
