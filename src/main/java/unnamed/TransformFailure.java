/*
 * Runnable that rethrows a stored image-transform failure on whatever thread runs it, wrapped with
 * a message naming the transformation's key.
 */
package unnamed;

public final class TransformFailure implements Runnable
{
    public final ImageTransform2 transformation;
    public final RuntimeException failure;

    public TransformFailure(ImageTransform2 transformation, RuntimeException failure)
    {
        this.transformation = transformation;
        this.failure = failure;
    }

    @Override
    public final void run()
    {
        // The stored exception becomes the cause, so its stack trace is kept.
        throw new RuntimeException("Transformation " + this.transformation.getKey() + " crashed with exception.", this.failure);
    }
}
