package unnamed;

import java.util.List;

/** A list's loading state: loading, failed, or loaded with its data. */
public abstract class ContentState {
    public static final class Loading extends ContentState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Failed extends ContentState {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
        }
    }

    public static final class Success<T> extends ContentState {
        public final List<T> data;

        public Success(List<T> data) {
            this.data = data;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Success && data.equals(((Success<?>) obj).data);
        }

        @Override
        public final int hashCode() {
            return data.hashCode();
        }
    }
}
