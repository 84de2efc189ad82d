/*
 * A generic receiver that either fails with a throwable or resumes with a result.
 */
package unnamed;

public interface ResultSink<E> {

    boolean tryFail(Throwable exception);

    Object resumeWith(E result, Continuation context);
}
