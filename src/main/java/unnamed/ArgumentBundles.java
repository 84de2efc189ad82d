package unnamed;

import android.os.Bundle;

/** Arguments of the pages FragmentOpener shows. */
public final class ArgumentBundles {
    private ArgumentBundles() {
    }

    public static final class Factory {
        private Factory() {
        }

        /** The arguments of a page of the given kind, opened at the given ids. */
        public static Bundle create(int kind, int... ids) {
            Bundle bundle = new Bundle();
            bundle.putInt("kind", kind);
            bundle.putIntArray("ids", ids);
            return bundle;
        }
    }
}
