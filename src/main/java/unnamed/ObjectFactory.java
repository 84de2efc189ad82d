package unnamed;

public final class ObjectFactory implements x73 {

    @Override
    public final Object get() {
        return new Product();
    }

    public static final class SingletonHolder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
