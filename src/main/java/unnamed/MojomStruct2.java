package unnamed;

/**
 * The base of a small checked value record built with a version number (RangeChecked); the
 * first-commit MojomStruct is the mojo struct base with encode(ProtoWriter, int), which these
 * records do not have.
 */
public abstract class MojomStruct2 {
    public final int version;

    public MojomStruct2(int version) {
        this.version = version;
    }
}
