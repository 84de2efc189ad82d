package unnamed;

public final class MissingFieldsException extends RuntimeException {

	/**
	 * 0 means the generic message with a normal stack trace. 1 means the message comes from
	 * context and no stack trace is captured.
	 */
	public final int kind_;
	public final CoroutineContext context;
	public MissingFieldsException() {
		super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
		this.kind_ = 0;
		this.context = null;
	}
	public MissingFieldsException(CoroutineContext context) {
		// A non-writable stack trace keeps the constructor from capturing one, as kind 1 wants
		// (a field cannot be set before super()).
		super(null, null, true, false);
		this.kind_ = 1;
		this.context = context;
	}
	@Override
	public final Throwable fillInStackTrace() {
		// Kind 1 skips stack capture and leaves an empty trace.
		switch (kind_) {
			case 1:
			StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
			setStackTrace(emptyStackTrace);
			return this;
			default:
			return super.fillInStackTrace();
		}
	}
	@Override
	public final String getLocalizedMessage() {
		switch (kind_) {
			case 1:
			return context.toString();
			default:
			return super.getLocalizedMessage();
		}
	}
}
