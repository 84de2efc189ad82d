/*
 * Accepts an int only when CodeEnum.forNumber maps it to a constant.
 */
package unnamed;

public final class IdValidator implements NumberVerifier {
    public static final IdValidator INSTANCE = new IdValidator();

    @Override
    public final boolean isValid(int i) {
        return CodeEnum.forNumber(i) != null;
    }
}
