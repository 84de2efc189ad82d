package unnamed;

public final class AdsSdkConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new com.google.android.gms.common.api.a.f<>();
        new ApiClientFactory2();
    }
}
