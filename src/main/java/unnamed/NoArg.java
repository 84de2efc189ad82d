package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an element that takes no arguments; it has no members. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NoArg {
}
