package unnamed;

/** A Play services API the app's client calls, by name. */
public final class ClientApi {
    public final String name;

    public ClientApi(String name) {
        this.name = name;
    }
}
