package unnamed;

/**
 * Returns every value unchanged.
 */
public final class IdentityLongOperations extends LongRecord8 {

    /**
     * Each override returns its argument as is, null included, so values pass through unchanged.
     */
    @Override
    public final Long adjustField3(Long one)
    {
        return one;
    }

    @Override
    public final Long adjustField0(Long one)
    {
        return one;
    }

    @Override
    public final Long adjustField6(Long one)
    {
        return one;
    }

    @Override
    public final Long adjustField7(Long one)
    {
        return one;
    }

    @Override
    public final Long adjustField1(Long one)
    {
        return one;
    }

    @Override
    public final Long adjustField2(Long one)
    {
        return one;
    }
}
