/*
 * Bridges an async call to a continuation: a response resumes it with that response, a failure
 * resumes it with an Outcome.Failure wrapping the throwable.
 */
package unnamed;

public final class RetrofitCallback implements ApiCallback<Object> {
    public final ResumableContinuation emitter;

    public RetrofitCallback(ResumableContinuationImpl emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResponse(ApiCall<Object> call, ApiResponse<Object> response){
        this.emitter.resume(response);
    }

    @Override
    public final void onFailure(ApiCall<Object> call, Throwable t){
        this.emitter.resume(new Outcome.Failure(t));
    }
}
