package unnamed;

/** Makes the VPN subscription's derived sources from the repository on first use, by kind: 2 the load state. */
public final class VpnStatusSupplier implements Provider4<Object> {
    public final VpnRepository repository;
    public final int kind;

    public VpnStatusSupplier(VpnRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 2:
                return new VpnStateSource(repository);
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
