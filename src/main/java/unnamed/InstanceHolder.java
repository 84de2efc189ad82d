package unnamed;

public final class InstanceHolder {
    public static InstanceHolder instance = null;
}
