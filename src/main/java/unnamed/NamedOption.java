package unnamed;

/**
 * Key parameters with a fixed name (the SPHINCS tree digest); the private-key flag goes straight
 * to the library's AsymmetricKeyParameter.
 */
public class NamedOption
        extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final String name;

    public NamedOption(boolean bl, String string) {
        super(bl);
        this.name = string;
    }
}
