package unnamed;

/**
 * A function that transforms one object into another.
 *
 * @param <F> the type to transform from
 * @param <T> the type to transform to
 */
public interface Mapper<F, T>
{
    /**
     * Applies this function to the given element and returns the result.
     *
     * @param element the element to transform
     * @return the transformation of the element
     */
    T apply(F element);

    /**
     * The chain step that ChainedTask runs; a step whose chain job is another method than apply
     * (SwitchCallback, EnumHelpers) overrides it.
     */
    default T compute(F element) {
        return apply(element);
    }

    /** The same as apply; a mapper written with map (WalletKeyResolver) overrides this one. */
    default T map(F element) {
        return apply(element);
    }
}
