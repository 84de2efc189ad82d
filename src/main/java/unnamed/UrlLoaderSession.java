package unnamed;

/** A URL load that wants one response MIME type (its filter is AddressListObserver as a SimpleUrlLoader.MimeTypeFilter). */
public final class UrlLoaderSession {
    private UrlLoaderSession() {
    }

    /** One load: the MIME type it expects; a response of another type cancels it. */
    public static final class Request {
        public final String expectedMimeType;
        /** Set once the request is cancelled; a cancelled request delivers nothing. */
        public boolean cancelled;

        public Request(String expectedMimeType) {
            this.expectedMimeType = expectedMimeType;
        }

        public final void cancel() {
            this.cancelled = true;
        }
    }
}
