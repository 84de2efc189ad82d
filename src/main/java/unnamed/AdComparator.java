package unnamed;

import com.opera.android._ads.Ad2;

import java.util.Comparator;

/** Kind 1 (the only kind made, AdRequestLoader): cached ads in load order, the earliest loaded first. */
public final class AdComparator implements Comparator<Ad2> {
    public final int kind;

    public AdComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Ad2 a, Ad2 b) {
        return Long.compare(a.loadStartMs, b.loadStartMs);
    }
}
