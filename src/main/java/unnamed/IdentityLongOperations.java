package unnamed;

/**
 * Returns every value unchanged.
 */
public final class IdentityLongOperations extends LongRecord8 {

    /**
     * Each override returns the other record's value as is, null included (a null keeps this
     * record's value), so values pass through unchanged.
     */
    @Override
    public final Long adjustField3(Long one, Long mine)
    {
        return one;
    }

    @Override
    public final Long adjustField0(Long one, Long mine)
    {
        return one;
    }

    @Override
    public final Long adjustField6(Long one, Long mine)
    {
        return one;
    }

    @Override
    public final Long adjustField7(Long one, Long mine)
    {
        return one;
    }

    @Override
    public final Long adjustField1(Long one, Long mine)
    {
        return one;
    }

    @Override
    public final Long adjustField2(Long one, Long mine)
    {
        return one;
    }
}
