package unnamed;

public final class NonNullLongMerger extends MergeOperator {
    @Override
    public final Long merge(Long long1, Long l) {
        return l == null ? long1 : l;
    }
}
