package unnamed;

/** The outcome of one remote config fetch, and where it came from (a fetch at a time). */
public final class RemoteConfigState {
    private RemoteConfigState() {
    }

    public abstract static class Source {
        /** Fetched from the server at time (ms). */
        public static final class Fetched extends Source {
            public final long time;

            public Fetched(long time) {
                this.time = time;
            }
        }
    }

    public abstract static class Result {
        public final Source source;

        Result(Source source) {
            this.source = source;
        }

        /** The server's config is the one held. */
        public static final class Unmodified extends Result {
            public Unmodified(Source source) {
                super(source);
            }
        }

        /** The server has no config for this client. */
        public static final class Empty extends Result {
            public Empty(Source source) {
                super(source);
            }
        }

        /** Remote config is turned off for this client. */
        public static final class Disabled extends Result {
            public Disabled(Source source) {
                super(source);
            }
        }

        /** The fetch or the parse failed. */
        public static final class Failure extends Result {
            public Failure(Source source) {
                super(source);
            }
        }

        /** A new config: parsed, and the JSON it was parsed from. */
        public static final class Success extends Result {
            public final Object config;
            public final Object json;

            public Success(Source source, Object config, Object json) {
                super(source);
                this.config = config;
                this.json = json;
            }
        }
    }
}
