package unnamed;

import android.print.PrintAttributes;

import java.util.Comparator;

/**
 * Orders values for a list; the kind picks the order. Kind 3: the save-as-PDF page's paper sizes,
 * narrowest first, then shortest.
 */
public final class DispatchingComparator implements Comparator<Object> {
    public final int kind;

    public DispatchingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 3: {
                PrintAttributes.MediaSize first = (PrintAttributes.MediaSize) a;
                PrintAttributes.MediaSize second = (PrintAttributes.MediaSize) b;
                int byWidth = Integer.compare(first.getWidthMils(), second.getWidthMils());
                return byWidth != 0 ? byWidth : Integer.compare(first.getHeightMils(), second.getHeightMils());
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
