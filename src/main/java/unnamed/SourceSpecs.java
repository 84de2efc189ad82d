package unnamed;

/** Media source specs: a spec is a pair of parts (SwitchSupplier makes a SpecFactory.Product of them). */
public final class SourceSpecs {
    private SourceSpecs() {
    }

    public static final class Spec {
        public final Object first;
        public final Object second;

        public Spec(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
