package unnamed;

/** Marks each city of a list with where it came from (CityEntry.type). */
public final class CityMapper implements ValueMapper, Mapper<Object, Object> {
    public final int type;

    public CityMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object city) {
        return ((CityEntry) city).withType(type);
    }
}
