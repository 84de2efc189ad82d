package unnamed;

import java.util.Comparator;

/** Orders strings by their natural (code unit) order; used to match TLS version names. */
public final class NaturalOrderComparator implements Comparator<String> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(String a, String b) {
        return a.compareTo(b);
    }
}
