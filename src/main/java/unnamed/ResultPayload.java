package unnamed;

/** The payload a result handler is given (ReplyValue.ResultHandler, ResultCallback12); no member of it is read. */
public final class ResultPayload {
}
