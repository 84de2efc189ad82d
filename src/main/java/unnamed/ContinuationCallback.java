/*
 * Turns the callbacks of an ApiCall into a resumption of a ResumableContinuation: a successful
 * response resumes with its body, an unsuccessful one with an Outcome.Failure wrapping an
 * HttpException, and a transport failure with an Outcome.Failure wrapping the thrown error.
 */
package unnamed;

public final class ContinuationCallback implements ApiCallback<Object> {
    public final ResumableContinuation continuation;

    public ContinuationCallback(ResumableContinuation prevFrame) {
        this.continuation = prevFrame;
    }

    @Override
    public final void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
        boolean successful = response.raw.isSuccessful();
        ResumableContinuation continuation = this.continuation;
        if (successful) {
            continuation.resumeWith(response.body);
        } else {
            HttpException httpException = new HttpException(response);
            continuation.resumeWith(new Outcome.Failure(httpException));
        }
    }

    @Override
    public final void onFailure(ApiCall<Object> call, Throwable th) {
        Outcome.Failure failure = new Outcome.Failure(th);
        this.continuation.resumeWith(failure);
    }
}
