package unnamed;

/** The answer to a free shake request: the shake info, not signed in, or a failure. */
public abstract class FreeShakeResult {
    private FreeShakeResult() {
    }

    public static final class Success extends FreeShakeResult {
        public final FreeShakeInfo info;

        public Success(FreeShakeInfo info) {
            this.info = info;
        }
    }

    public static final class Unauthorized extends FreeShakeResult {
        public static final Unauthorized INSTANCE = new Unauthorized();

        private Unauthorized() {
        }
    }

    public static final class Failure extends FreeShakeResult {
    }
}
