/*
 * A hand-built single instance of the member-less NoArg annotation: it equals any NoArg, and
 * hashCode 0 is what the Annotation contract gives when there are no members.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NoArgAnnotation implements NoArg {
    public static final NoArgAnnotation INSTANCE = new NoArgAnnotation();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return NoArg.class;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoArg;
    }

    @Override
    public final String toString() {
        return '@' + NoArg.class.getName() + "()";
    }
}
