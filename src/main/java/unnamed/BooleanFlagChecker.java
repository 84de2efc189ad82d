/*
 * Stateless singleton filter that accepts a type id whenever TypeCodes.forNumber maps it to a
 * nonzero code.
 */
package unnamed;

public final class BooleanFlagChecker implements IdFilter {
    public static final BooleanFlagChecker INSTANCE = new BooleanFlagChecker();

    @Override // unnamed.IdFilter
    public final boolean accepts(int typeId) {
        return TypeCodes.forNumber(typeId) != 0;
    }
}
