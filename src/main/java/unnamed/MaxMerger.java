/*
 * Merges pairs of optional Integers by keeping the larger. When one side is null the other is
 * returned, so two nulls give null.
 */
package unnamed;

public final class MaxMerger extends MergeableRecord {   

    @Override
    public final Integer mergeFirstInt(Integer intA, Integer intB)
    {
        if (null == intA) return intB;
        if (null == intB) return intA;

        return Math.max(intA, intB);
    }

    @Override
    public final Integer mergeSecondInt(Integer intA, Integer intB)
    {
        if (null == intA) return intB;
        if (null == intB) return intA;

        return Math.max(intB, intA);
    }
}
